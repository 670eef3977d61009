package unnamed;

/** A size state and a painter (library internal, DeferredActionRunner kind 14). */
public final class LayoutState {
    public StateValue size;
    public PainterHolder painter;
}
