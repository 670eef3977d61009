package unnamed;

/** An array-backed list (library internal, DeferredActionRunner kinds 16 and 17). */
public final class EntryList {
    public Object[] content = new Object[0];
    public int size;
}
