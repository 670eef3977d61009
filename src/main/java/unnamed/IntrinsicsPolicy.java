package unnamed;

/** A node's intrinsics policy (library internal, MeasurePolicyNode). */
public final class IntrinsicsPolicy {
    public Object layoutNode;
    public LayoutMeasurePolicy lookahead;

    public LayoutMeasurePolicy lookaheadPolicy() {
        return lookahead;
    }
}
