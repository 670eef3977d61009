package unnamed;

/** A coordinator's lookahead delegate (library internal, MeasurePolicyNode). */
public final class LookaheadDelegateBase {
    public boolean isPlacingForAlignment;
}
