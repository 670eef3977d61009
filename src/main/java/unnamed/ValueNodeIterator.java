package unnamed;

/** A trie node cursor that hands out values. */
public final class ValueNodeIterator extends TrieNodeIterator {
    public final int kind;

    public ValueNodeIterator(int kind) {
        this.kind = kind;
    }
}
