/*
 * Iterates a PersistentMapBuilder's hash trie through the cursor path inherited from
 * TrieMapIteratorBase and supports removal. next() fails fast when the builder's modCount has
 * moved, remembers the key at the cursor, and allows one remove(). remove() deletes that key and,
 * if entries remain, uses insert to rebuild the path from the new root to the next key.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public class PersistentHashMapIterator extends TrieMapIteratorBase {
    /**
     * next() sets this and remove() clears it, so remove() works once per next().
     */
    public boolean canRemove;
    public Object currentValue;
    public final PersistentMapBuilder map;
    public int expectedModCount;

    public PersistentHashMapIterator(PersistentMapBuilder builder, TrieNodeCursor[] path) {
        super(builder.root, path);
        this.map = builder;
        this.expectedModCount = builder.modCount;
    }

    /**
     * Rebuilds path[0..level] so that it points at key. Each level consumes 5 hash bits. An entry
     * found in a node ends the descent; otherwise the cursor records the child's slot and the walk
     * goes one level down. Example: level 6 uses shift 30, and level 7 has shift 35 and reaches
     * the collision scan.
     */
    public final void insert(int hash, HashNode node, Object key, int level) {
        int shift = level * 5;
        TrieNodeCursor[] cursors = this.path;
        if (shift <= 30) {
            int bit = 1 << HashBits.indexSegment(hash, shift);
            if (node.hasEntryAt(bit)) {
                // Data entries occupy key-value pairs at the front of the buffer, hence twice
                // bitCount(dataMap) before the child nodes.
                cursors[level].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, node.entryKeyIndex(bit));
                this.pathLastIndex = level;
                return;
            } else {
                int nodeIndex = node.nodeIndex(bit);
                HashNode child = node.nodeAtIndex(nodeIndex);
                cursors[level].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, nodeIndex);
                insert(hash, child, key, level + 1);
                return;
            }
        }
        // Past the last level all keys collide: scan the collision node for the key.
        TrieNodeCursor cursor = cursors[level];
        Object[] buffer = node.buffer;
        cursor.reset(buffer, buffer.length, 0);
        // The scan steps over key-value pairs and stops only on a match, so key must be present in
        // the node.
        while (true) {
            TrieNodeCursor current = cursors[level];
            if (ValueEquality.areEqual(current.buffer[current.index], key)) {
                this.pathLastIndex = level;
                return;
            } else {
                cursors[level].index += 2;
            }
        }
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!this.hasNext) {
            IteratorErrors.throwNoSuchElement();
            return null;
        }
        TrieNodeCursor cursor = this.path[this.pathLastIndex];
        this.currentValue = cursor.buffer[cursor.index];
        this.canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        Object obj;
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        PersistentMapBuilder builder = this.map;
        boolean z = this.hasNext;
        Object obj2 = this.currentValue;
        if (z) {
            if (!z) {
                IteratorErrors.throwNoSuchElement();
                return;
            }
            TrieNodeCursor cursor = this.path[this.pathLastIndex];
            obj = cursor.buffer[cursor.index];
            CollectionCasts.asMutableMap(builder).remove(obj2);
            // The next key is read before removal, and its position is found again from the new
            // root. A null key hashes to 0.
            insert(obj != null ? obj.hashCode() : 0, builder.root, obj, 0);
        } else {
            CollectionCasts.asMutableMap(builder).remove(obj2);
        }
        this.currentValue = null;
        this.canRemove = false;
        // Adopts the count this removal produced, so the iterator's own change does not trigger
        // ConcurrentModificationException.
        this.expectedModCount = builder.modCount;
    }
}
