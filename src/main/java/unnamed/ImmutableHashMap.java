/*
 * Keys are located in the root HashNode by hashCode, with 0 for a null key, starting at shift 0.
 * The count is kept alongside the trie, so size and isEmpty need no traversal. Views are built on
 * demand: EntrySetView with mode 0 for entries and mode 1 for keys, and MatchGroups for values.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Mappa persistente di sola lettura su un trie di hash: i mutatori di Map
// lanciano UnsupportedOperationException, plus() restituisce una nuova mappa.
public class ImmutableHashMap implements Map, ReadOnlyMap {
    /**
     * A shared empty map; larger maps are built from it with repeated plus calls.
     */
    public static final ImmutableHashMap EMPTY = new ImmutableHashMap(HashNode.EMPTY, 0);
    public final HashNode root;
    /**
     * Must equal the number of entries under root; plus keeps it in step with the node's
     * sizeDelta.
     */
    public final int count;

    public ImmutableHashMap(HashNode hashNode, int i) {
        this.root = hashNode;
        this.count = i;
    }

    public final ImmutableHashMap plus(Object obj, ValueHolder valueHolder) {
        // A null result from the node means nothing changed, so the same instance is returned.
        // Otherwise a new map wraps the new root, and count is adjusted by sizeDelta.
        ModificationResult result = this.root.plus(obj != null ? obj.hashCode() : 0, 0, obj, valueHolder);
        if (result == null) {
            return this;
        }
        return new ImmutableHashMap((HashNode) result.node, this.count + result.sizeDelta);
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        return this.root.containsKey(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        // There is no value index, so this is a linear scan over the entries that stops at the
        // first match.
        Set set = (Set) entrySet();
        if (set.isEmpty()) {
            return false;
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            if (ValueEquality.areEqual(((Map.Entry) it.next()).getValue(), obj)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return new EntrySetView(this, 0);
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        int size = map.size();
        int i = this.count;
        // A size mismatch ends the comparison before any entry is looked up.
        if (i != size) {
            return false;
        }
        Iterable<Map.Entry> iterable = (Iterable) map.entrySet();
        // An empty entry collection skips the loop. The sizes already matched, so both maps are
        // empty and the result is true.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Map.Entry entry : iterable) {
                if (entry == null) {
                    return false;
                }
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj2 = get(key);
                // The containsKey check separates a null value from an absent key. Example: if the
                // other map holds k=null and this map lacks k, get returns null and the values
                // compare equal, but containsKey is false, so the result is false.
                if (!ValueEquality.areEqual(value, obj2) || (obj2 == null && !containsKey(key))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        return this.root.get(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override // java.util.Map
    public final int hashCode() {
        // The hash is derived from the entry view, so it depends on the content rather than the
        // trie layout.
        return entrySet().hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.count == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return new EntrySetView(this, 1);
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.count;
    }

    @Override // java.util.Map
    public final String toString() {
        // Output is wrapped in braces, with entries separated by ", " and each entry formatted by
        // MapEntryFormatter.
        return CollectionJoiner.joinToString(entrySet(), ", ", "{", "}", new MapEntryFormatter(1, this), 24);
    }

    @Override // java.util.Map
    public final Collection values() {
        return new MatchGroups(1, this);
    }
}
