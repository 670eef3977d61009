package unnamed;

/** Library internal (no behaviour here): the value a ValueHolder holds. */
public interface ValueSource {
}
