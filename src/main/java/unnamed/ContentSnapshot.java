package unnamed;

/** The value ValueProvider kinds other than 0 hand out. */
public interface ContentSnapshot {
}
