package unnamed;

/** Hash trie bit helpers. */
public final class HashBits {
    private HashBits() {
    }

    /** The 5 hash bits that pick the slot at this shift. */
    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }
}
