package unnamed;

/** A node's bounds (library internal, DeferredActionRunner kind 12). */
public final class NodeBounds {
    public RawBounds rawBounds;
    public Bounds bounds;
    public final java.util.Map<Object, Object> values = new java.util.HashMap<>();
}
