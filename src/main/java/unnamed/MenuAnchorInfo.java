package unnamed;

/** Library internal (no behaviour here): a submenu and the item it opens from. */
public class MenuAnchorInfo extends MenuModel {
    public Item item;

    /** The item a submenu opens from. */
    public static final class Item {
        public int flags;
    }
}
