package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over a hash trie along a path of node cursors; over the empty trie it has nothing. */
public abstract class TrieMapIteratorBase implements Iterator {
    public final TrieNodeCursor[] path;
    public int pathLastIndex;
    public boolean hasNext;

    protected TrieMapIteratorBase(HashNode root, TrieNodeCursor[] path) {
        this.path = path;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
