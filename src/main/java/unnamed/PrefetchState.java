package unnamed;

/** The lazy-layout prefetch state that TraversablePrefetchStateElement carries. */
public interface PrefetchState {
}
