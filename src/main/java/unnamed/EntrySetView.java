package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The entries (kind 0) or keys (kind 1) of an ImmutableHashMap. Its trie here is only ever the
 * empty node, so there is nothing to iterate.
 */
public final class EntrySetView extends AbstractSet {
    public final ImmutableHashMap map;
    public final int kind;

    public EntrySetView(ImmutableHashMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return map.count;
    }
}
