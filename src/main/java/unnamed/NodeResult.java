package unnamed;

/** The ModificationResult of a KeyedValueMap update. */
public final class NodeResult extends ModificationResult {
    public NodeResult(Object node, int sizeDelta) {
        super(node, sizeDelta);
    }
}
