package unnamed;

/** Library internal (no behaviour here): makes the entries of an ItemList. */
public final class Entries {
    private Entries() {
    }

    public static ListEntry of(EntryKey key, EntryValue value, Spacing spacing) {
        return new ListEntry(key, value, spacing);
    }
}
