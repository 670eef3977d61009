package unnamed;

/** A node that may be attached (library internal, DeferredActionRunner kind 19). */
public final class HoverNode {
    public boolean attached;
}
