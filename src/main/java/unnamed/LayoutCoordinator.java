package unnamed;

/** A node coordinator (library internal, MeasurePolicyNode). */
public final class LayoutCoordinator {
    public LayoutTreeNode layoutNode;
    public LookaheadDelegateBase lookaheadDelegate;
}
