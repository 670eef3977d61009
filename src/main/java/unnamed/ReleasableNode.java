package unnamed;

/** A node with an owner (library internal, DeferredActionRunner kind 21). */
public final class ReleasableNode {
    public Object owner;
}
