package unnamed;

/** The key of a node's raw bounds (library internal, DeferredActionRunner kind 12). */
public final class BoundsKey {
    public static final BoundsKey key = new BoundsKey();
}
