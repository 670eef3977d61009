package unnamed;

/** Holds a painter (library internal, DeferredActionRunner kind 14). */
public final class PainterHolder {
    public Object value;
}
