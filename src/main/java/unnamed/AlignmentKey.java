package unnamed;

/** An alignment line (library internal, MeasurePolicyNode). */
public final class AlignmentKey {
}
