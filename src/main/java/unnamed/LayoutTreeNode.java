package unnamed;

/** A layout node (library internal, MeasurePolicyNode). */
public final class LayoutTreeNode {
    public LayoutNodeDelegate layoutDelegate;
    public LayoutNodeChain nodes;
    public LayoutMeasurePolicy measurePolicy;
    public IntrinsicsPolicy intrinsics;
    public NodeVector<Object> children;
    public final java.util.List<Object> lookahead = new java.util.ArrayList<>();

    public IntrinsicsPolicy intrinsicsPolicy() {
        return intrinsics;
    }

    public NodeVector<Object> children() {
        return children;
    }

    public java.util.List<Object> lookaheadChildren() {
        return lookahead;
    }
}
