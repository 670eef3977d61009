/*
 * Mutable pass state for one node: parent usage starts as NotUsed and the placing and placed flags
 * start false. onNodePlaced only sets placed, and layoutChildren does nothing.
 */
package unnamed;

/** A node's lookahead pass delegate (library internal, MeasurePolicyNode). */
public final class LookaheadPass {
    public ParentUsage measuredByParent = ParentUsage.NotUsed;
    public final AlignmentLineTracker alignmentLines = new AlignmentLineTracker();
    public boolean isPlacing;
    public ParentLayoutInfo parentInfo = new ParentLayoutInfo();
    public LayoutCoordinator inner = new LayoutCoordinator();
    public boolean placed;

    public void onNodePlaced() {
        placed = true;
    }

    public LayoutCoordinator innerCoordinator() {
        return inner;
    }

    public void layoutChildren() {
    }
}
