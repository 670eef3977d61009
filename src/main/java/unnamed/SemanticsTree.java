/*
 * Keeps a root, a NodeEntry state and entries; the tree counts as attached only while root is
 * non-null.
 */
package unnamed;

/** A semantics tree (library internal, DeferredActionRunner kind 17). */
public final class SemanticsTree {
    public Object root;
    public final NodeEntry state = new NodeEntry();
    public Object entries;

    public Object getEntries() {
        return entries;
    }

    public boolean isAttached() {
        return root != null;
    }

    /**
     * Both invalidate methods ignore force and mask and only set the state's dirty flag.
     */
    public static void invalidate(SemanticsTree tree, boolean force, int mask) {
        tree.state.dirty = true;
    }

    public static void invalidateLayout(SemanticsTree tree, boolean force, int mask) {
        tree.state.dirty = true;
    }
}
