package unnamed;

/** Library internal (no behaviour here): the delegate a StoreWrapper keeps. */
public interface StoreSource {
}
