package unnamed;

/** A parent node's layout flags (library internal, MeasurePolicyNode). */
public final class ParentLayoutInfo {
    public NodeLayoutState layoutState = NodeLayoutState.Idle;
    public boolean lookaheadLayoutPending;
    public boolean layoutPending;
}
