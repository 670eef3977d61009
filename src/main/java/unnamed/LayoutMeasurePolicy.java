package unnamed;

/** A measure policy (library internal, MeasurePolicyNode). */
public interface LayoutMeasurePolicy {
    int minIntrinsicWidth(LayoutCoordinator scope, java.util.List<Object> children, int height);

    int maxIntrinsicWidth(LayoutCoordinator scope, java.util.List<Object> children, int height);

    int minIntrinsicHeight(LayoutCoordinator scope, java.util.List<Object> children, int width);

    int maxIntrinsicHeight(LayoutCoordinator scope, java.util.List<Object> children, int width);

    Object measure(LookaheadNodeDelegate scope, java.util.List<Object> children, long constraints);
}
