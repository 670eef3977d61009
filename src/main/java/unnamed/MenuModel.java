package unnamed;

/** Library internal (no behaviour here): a menu a popup shows (AppCompat's MenuBuilder). */
public class MenuModel {
    public void close(boolean closeAllMenus) {
    }
}
