package unnamed;

/** Library internal (no behaviour here): the popup window of a menu. */
public interface MenuPopup {
    void setCallback(PopupCallback callback);
}
