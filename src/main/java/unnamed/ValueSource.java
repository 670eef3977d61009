package unnamed;

/** The value a ValueHolder holds. */
public interface ValueSource {
}
