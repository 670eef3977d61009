package unnamed;

/** A cursor over one trie node (TrieNodeBaseIterator), as TrieNodeCursor. */
public class TrieNodeIterator extends TrieNodeCursor {
}
