package unnamed;

/** An open-addressed map of NodeEntry values (library internal, DeferredActionRunner kind 17). */
public final class NodeEntryMap {
    public Object[] values = new Object[0];
    public long[] metadata = new long[0];
}
