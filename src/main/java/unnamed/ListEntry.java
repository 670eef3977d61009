package unnamed;

/** Library internal (no behaviour here): one entry of an ItemList. */
public final class ListEntry {
    /** The spacing entries share unless told otherwise. */
    public static final Spacing DEFAULT_SPACING = new Spacing();

    public final EntryKey key;
    public final EntryValue value;
    public final Spacing spacing;

    public ListEntry(EntryKey key, EntryValue value, Spacing spacing) {
        this.key = key;
        this.value = value;
        this.spacing = spacing;
    }
}
