package unnamed;

/** A position in one trie node's buffer (kotlinx.collections.immutable's TrieNodeBaseIterator). */
public class TrieNodeCursor {
    public Object[] buffer = new Object[0];
    public int dataSize;
    public int index;

    public void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }
}
