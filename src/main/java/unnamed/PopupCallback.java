package unnamed;

/** Library internal (no behaviour here): the presenter callback a menu popup reports to. */
public interface PopupCallback {
}
