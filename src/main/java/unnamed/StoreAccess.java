package unnamed;

/** Library internal (no behaviour here): the type StoreWrapper implements. */
public interface StoreAccess {
}
