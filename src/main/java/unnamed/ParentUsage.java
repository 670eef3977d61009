package unnamed;

/** How a parent used a child's measurement (library internal, MeasurePolicyNode). */
public enum ParentUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
