package unnamed;

/** A layout node's layout delegate (library internal, MeasurePolicyNode). */
public final class LayoutNodeDelegate {
    public LookaheadPass lookaheadPass;
}
