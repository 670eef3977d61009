package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The mutable builder of a persistent hash map: its trie root and change count; it holds no entries here. */
public class PersistentMapBuilder extends AbstractMap {
    public HashNode root = HashNode.EMPTY;
    public int modCount;

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
