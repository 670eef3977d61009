package unnamed;

/** Raw bounds (library internal, DeferredActionRunner kind 12). */
public final class RawBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
