/*
 * Describes a node that carries a PrefetchState. create() builds a fresh
 * TraversablePrefetchStateNode, and update() points an existing node at this element's state.
 * Equality and hash depend only on prefetchState, so two elements with equal states compare equal.
 */
package unnamed;

final class TraversablePrefetchStateElement extends ElementBase<ElementNode> {
    public final PrefetchState prefetchState;

    public TraversablePrefetchStateElement(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final ElementNode create() {
        TraversablePrefetchStateNode node = new TraversablePrefetchStateNode();
        node.prefetchState = this.prefetchState;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraversablePrefetchStateElement) || !ValueEquality.areEqual(this.prefetchState, ((TraversablePrefetchStateElement) other).prefetchState)) {
            return false;
        }
        return true;
    }

    @Override
    public final void update(ElementNode node) {
        ((TraversablePrefetchStateNode) node).prefetchState = this.prefetchState;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null prefetchState; null would throw NullPointerException here.
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ')';
    }
}
