package unnamed;

/** A layout node's state (library internal, MeasurePolicyNode). */
public enum NodeLayoutState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
