package unnamed;

/** Reads a node's value by key (library internal, DeferredActionRunner kind 12). */
public final class NodeUtils {
    public static Object get(NodeBounds node, BoundsKey key) {
        return node.values.get(key);
    }
}
