/*
 * Lookahead-pass measuring delegate for a layout node. All four intrinsic queries route through
 * the node's intrinsics policy, calling its lookahead measure policy with the inner coordinator
 * and the lookahead children. measure stores the constraints, resets each child's usage flag, then
 * runs the node's measure policy and applies the result. alignmentLinePosition records how the
 * line was used, lays out the children with isPlacingForAlignment temporarily set, then reads and
 * caches the line's value.
 */
package unnamed;

public final class MeasurePolicyNode extends LookaheadNodeDelegate {

    @Override
    public final void placeChildren() {
        // Placement only notifies the node's lookahead pass; no child is positioned in this
        // method.
        LookaheadPass lookaheadPass = coordinator.layoutNode.layoutDelegate.lookaheadPass;
        lookaheadPass.onNodePlaced();
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // The other three intrinsic methods repeat this path exactly, differing only in which
        // policy method they call and whether they pass a height or a width.
        IntrinsicsPolicy intrinsics = coordinator.layoutNode.intrinsicsPolicy();
        LayoutMeasurePolicy policy = intrinsics.lookaheadPolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
        return policy.minIntrinsicWidth((LayoutCoordinator) node.nodes.innerCoordinator, node.lookaheadChildren(), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicsPolicy intrinsics = coordinator.layoutNode.intrinsicsPolicy();
        LayoutMeasurePolicy policy = intrinsics.lookaheadPolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
        return policy.maxIntrinsicWidth((LayoutCoordinator) node.nodes.innerCoordinator, node.lookaheadChildren(), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicsPolicy intrinsics = coordinator.layoutNode.intrinsicsPolicy();
        LayoutMeasurePolicy policy = intrinsics.lookaheadPolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
        return policy.minIntrinsicHeight((LayoutCoordinator) node.nodes.innerCoordinator, node.lookaheadChildren(), width);
    }

    @Override
    public final MeasuredItem measure(long constraints) {
        // The constraints are stored on this delegate before the measure policy receives the same
        // value.
        updateConstraints(constraints);
        LayoutCoordinator nodeCoordinator = this.coordinator;
        NodeVector children = nodeCoordinator.layoutNode.children();
        Object[] items = children.toArray();
        int size = children.getSize();
        // Each child is reset to NotUsed before the policy runs, so no flag from an earlier pass
        // remains unless this pass sets it again; the loop stops at getSize() rather than
        // items.length.
        for (int index = 0; index < size; index++) {
            LookaheadPass lookaheadPass = ((LayoutTreeNode) items[index]).layoutDelegate.lookaheadPass;
            lookaheadPass.measuredByParent = ParentUsage.NotUsed;
        }
        LayoutTreeNode layoutNode = nodeCoordinator.layoutNode;
        applyMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.lookaheadChildren(), constraints));
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsPolicy intrinsics = coordinator.layoutNode.intrinsicsPolicy();
        LayoutMeasurePolicy policy = intrinsics.lookaheadPolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.layoutNode;
        return policy.maxIntrinsicHeight((LayoutCoordinator) node.nodes.innerCoordinator, node.lookaheadChildren(), width);
    }

    @Override
    public final int alignmentLinePosition(AlignmentKey alignmentLine) {
        LookaheadPass lookaheadPass = coordinator.layoutNode.layoutDelegate.lookaheadPass;
        AlignmentLineTracker alignmentLines = lookaheadPass.alignmentLines;
        // Usage is recorded only outside placement: during the parent's lookahead measuring it is
        // marked as measurement use, and dirty lines also mark the parent for lookahead layout and
        // layout; any other parent state counts as layout use.
        if (!lookaheadPass.isPlacing) {
            ParentLayoutInfo parentInfo = lookaheadPass.parentInfo;
            if (parentInfo.layoutState == NodeLayoutState.LookaheadMeasuring) {
                alignmentLines.usedDuringParentMeasurement = true;
                if (alignmentLines.dirty) {
                    parentInfo.lookaheadLayoutPending = true;
                    parentInfo.layoutPending = true;
                }
            } else {
                alignmentLines.usedDuringParentLayout = true;
            }
        }
        LookaheadDelegateBase delegate = lookaheadPass.innerCoordinator().lookaheadDelegate;
        // The delegate's previous flag is saved, set to true for the layoutChildren call, then
        // restored, with false used when no delegate existed before.
        Boolean wasPlacingForAlignment;
        if (delegate != null) {
            wasPlacingForAlignment = delegate.isPlacingForAlignment;
        } else {
            wasPlacingForAlignment = null;
        }
        LookaheadDelegateBase placingDelegate = lookaheadPass.innerCoordinator().lookaheadDelegate;
        if (placingDelegate != null) {
            placingDelegate.isPlacingForAlignment = true;
        }
        lookaheadPass.layoutChildren();
        LookaheadDelegateBase restoredDelegate = lookaheadPass.innerCoordinator().lookaheadDelegate;
        if (restoredDelegate != null) {
            restoredDelegate.isPlacingForAlignment = wasPlacingForAlignment != null ? wasPlacingForAlignment.booleanValue() : false;
        }
        Integer value = (Integer) alignmentLines.lineValues.get(alignmentLine);
        int alignmentValue;
        if (value != null) {
            alignmentValue = value;
        } else {
            // A line the children did not provide yields Integer.MIN_VALUE, which is also what
            // gets cached.
            alignmentValue = Integer.MIN_VALUE;
        }
        cachedAlignmentLines.store(alignmentValue, alignmentLine);
        return alignmentValue;
    }

    public MeasurePolicyNode(LayoutCoordinator coordinator) {
        super(coordinator);
    }
}
