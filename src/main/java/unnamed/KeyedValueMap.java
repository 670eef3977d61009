/*
 * Immutable hash map restricted to EntryKey keys and EntryValue values. Lookups with other key
 * types answer false, null or the default without reaching the trie. withEntry returns an updated
 * map.
 */
package unnamed;

public final class KeyedValueMap extends ImmutableHashMap implements ValueLookup {
    public static final KeyedValueMap EMPTY2 = new KeyedValueMap(HashNode.EMPTY, 0);

    public KeyedValueMap(HashNode hashNode, int size) {
        super(hashNode, size);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof EntryKey)) {
            return false;
        }
        return super.containsKey((EntryKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof EntryValue)) {
            return false;
        }
        return super.containsValue((EntryValue) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof EntryKey)) {
            return null;
        }
        return (EntryValue) super.get((EntryKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        if (!(obj instanceof EntryKey)) {
            return defaultValue;
        }
        // With an EntryKey, the default is cast to EntryValue, so a default of another type throws
        // ClassCastException.
        return (EntryValue) super.getOrDefault((EntryKey) obj, (EntryValue) defaultValue);
    }

    public final KeyedValueMap withEntry(EntryKey key, EntryValue value) {
        int hashCode = key.hashCode();

        NodeResult result = this.root.put(hashCode, 0, key, value);

        // When put returns null, this same instance is returned without a copy. Otherwise a new
        // map wraps the returned node, with count adjusted by result.sizeDelta.
        if (result == null) {
            return this;
        }

        return new KeyedValueMap((HashNode) result.node, this.count + result.sizeDelta);
    }
}
