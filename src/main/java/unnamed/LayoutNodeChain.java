package unnamed;

/** A layout node's modifier node chain (library internal, MeasurePolicyNode). */
public final class LayoutNodeChain {
    public Object innerCoordinator;
}
