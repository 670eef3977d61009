package unnamed;

/** An entry that can be marked dirty (library internal, DeferredActionRunner kind 17). */
public final class NodeEntry {
    public boolean dirty;
}
