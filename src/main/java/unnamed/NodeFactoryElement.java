/*
 * Element that creates FactoryNode instances carrying its three-argument function, and on update
 * pushes the function into an existing node instead of building a new one. Equality compares the
 * functions by reference, so two elements are equal only when they share the same function
 * instance.
 */
package unnamed;

final class NodeFactoryElement extends NodeFactory {
    public final ThreeArgFunction source;

    public NodeFactoryElement(ThreeArgFunction function) {
        this.source = function;
    }

    @Override
    public final Node create() {
        FactoryNode node = new FactoryNode();
        node.factory = source;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NodeFactoryElement)) return false;
        ThreeArgFunction second = ((NodeFactoryElement) other).source;
        ThreeArgFunction first = this.source;
        return first == second;
    }

    @Override
    public final void update(Node node) {
        ((FactoryNode) node).factory = source;
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }
}
