package unnamed;

/** Gives a node's layout (library internal, DeferredActionRunner kind 19). */
public final class LayoutHelper {
    public static Object toLayout(HoverNode node) {
        return node;
    }
}
