package unnamed;

/** A node's alignment lines (library internal, MeasurePolicyNode). */
public final class AlignmentLineTracker {
    public boolean usedDuringParentMeasurement;
    public boolean usedDuringParentLayout;
    public boolean dirty;
    public final java.util.Map<AlignmentKey, Integer> lineValues = new java.util.HashMap<>();
}
