package unnamed;

/** Library internal (no behaviour here): the empty result createChecked returns. */
public final class EmptyResult {
}
