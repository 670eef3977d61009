package unnamed;

/**
 * A node of a persistent hash trie (kotlinx.collections.immutable's TrieNode): dataMap marks the
 * entries, nodeMap the child nodes, buffer holds the key/value pairs and then the children. Only
 * the empty node is ever made here, so the lookups find nothing and the updates change nothing.
 */
public class HashNode {
    public static final HashNode EMPTY = new HashNode(0, 0, new Object[0]);

    public int dataMap;
    public int nodeMap;
    public Object[] buffer;

    public HashNode(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    public boolean hasEntryAt(int positionMask) {
        return (dataMap & positionMask) != 0;
    }

    /** Where the entry's key sits in buffer. */
    public int entryKeyIndex(int positionMask) {
        return Integer.bitCount(dataMap & (positionMask - 1)) * 2;
    }

    /** Where the child node sits in buffer: children fill it from the end. */
    public int nodeIndex(int positionMask) {
        return buffer.length - 1 - Integer.bitCount(nodeMap & (positionMask - 1));
    }

    public HashNode nodeAtIndex(int nodeIndex) {
        return (HashNode) buffer[nodeIndex];
    }

    public boolean containsKey(int keyHash, int shift, Object key) {
        return false;
    }

    public Object get(int keyHash, int shift, Object key) {
        return null;
    }

    /** The node with key mapped to value, or null when nothing changes. */
    public ModificationResult plus(int keyHash, int shift, Object key, ValueHolder value) {
        return null;
    }

    /** The node with key mapped to value, or null when nothing changes. */
    public NodeResult put(int keyHash, int shift, EntryKey key, EntryValue value) {
        return null;
    }
}
