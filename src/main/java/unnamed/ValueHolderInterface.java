package unnamed;

/** Library internal (no behaviour here): the type ValueHolder implements. */
public interface ValueHolderInterface {
}
