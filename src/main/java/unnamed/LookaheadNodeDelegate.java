/*
 * Abstract base for a lookahead delegate bound to one coordinator. Subclasses supply measuring,
 * placing, intrinsic sizes and alignment-line positions, while this base only records the latest
 * constraints and measure result through two plain setters.
 */
package unnamed;

/** Compose's lookahead delegate of a node coordinator (library internal, the base of MeasurePolicyNode). */
public abstract class LookaheadNodeDelegate extends MeasuredItem {
    public final LayoutCoordinator coordinator;
    /**
     * Created with the delegate, so the cache is never null and lasts as long as the delegate.
     */
    public final AlignmentLineCache cachedAlignmentLines = new AlignmentLineCache();
    public long constraints;
    public Object measureResult;

    public LookaheadNodeDelegate(LayoutCoordinator coordinator) {
        super(0, 0);
        this.coordinator = coordinator;
    }

    public abstract void placeChildren();

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract MeasuredItem measure(long constraints);

    public abstract int alignmentLinePosition(AlignmentKey alignmentLine);

    public void updateConstraints(long constraints) {
        this.constraints = constraints;
    }

    public void applyMeasureResult(Object result) {
        this.measureResult = result;
    }
}
