package unnamed;

/** The node that holds a lazy layout's prefetch state for its descendants to find. */
public final class TraversablePrefetchStateNode extends ElementNode {
    public PrefetchState prefetchState;
}
