package unnamed;

/** An iterator over a persistent hash map's values along a path of node cursors. */
public final class MapValuesIterator extends TrieMapIteratorBase {
    public MapValuesIterator(HashNode root, TrieNodeIterator[] path) {
        super(root, path);
    }
}
