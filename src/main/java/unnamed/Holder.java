package unnamed;

/** Library internal (no behaviour here): the type DelegatingHolder implements. */
public interface Holder {
}
