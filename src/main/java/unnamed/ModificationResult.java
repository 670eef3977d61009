package unnamed;

/** A changed trie node and how much the map's size changed with it (TrieNode.ModificationResult). */
public class ModificationResult {
    public final Object node;
    public final int sizeDelta;

    public ModificationResult(Object node, int sizeDelta) {
        this.node = node;
        this.sizeDelta = sizeDelta;
    }
}
