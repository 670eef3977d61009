package unnamed;

/** The value ValueProvider kind 0 hands out. */
public interface StateSnapshot {
}
