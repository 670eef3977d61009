/*
 * Presents either the capture groups of a regex Matcher or the values of an ImmutableHashMap as
 * one collection. The kind field picks the view: 0 treats matchHolder as a MatcherHolder, and any
 * other kind treats it as the map. Size, membership, emptiness and iteration each branch on that
 * kind. In the matcher view, iteration turns each group index into an element through an
 * IndexToGroup built on this collection.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroups extends BaseCollection
{
    public final Object matchHolder;
    public final int kind;

    public MatchGroups(final int kind, final Object matchHolder) {
        super();
        this.kind = kind;
        this.matchHolder = matchHolder;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            default: {
                return ((ImmutableHashMap)this.matchHolder).count;
            }
            case 0: {
                // Counts group 0, the whole match, on top of the pattern's groups, so a pattern
                // with two groups gives size 3.
                return ((Matcher)((MatcherHolder)this.matchHolder).matcher).groupCount() + 1;
            }
        }
    }

    public MatchGroupItem getGroup(final int n) {
        final Matcher m = (Matcher)((MatcherHolder)this.matchHolder).matcher;
        final IntSpan range = ByteRange.rangeUntil(m.start(n), m.end(n));
        // A negative range start yields null instead of an item. Matcher.start returns -1 for a
        // group that took no part in the match.
        if (range.first >= 0) {
            final String group = m.group(n);
            Objects.requireNonNull(group);
            return new MatchGroupItem(group, range);
        }
        return null;
    }

    @Override
    public final boolean contains(final Object o) {
        // In the matcher view, any non-null object that is not a MatchGroupItem is reported
        // absent, while null and MatchGroupItem objects go to the inherited contains. The map view
        // searches the map's values, not its keys.
        switch (this.kind) {
            case 0: {
                boolean b = false;
                Label_0051: {
                    if (o != null) {
                        b = b;
                        if (!(o instanceof MatchGroupItem)) {
                            break Label_0051;
                        }
                    }
                    else {
                        b = false;
                    }
                    b = super.contains((MatchGroupItem)o);
                }
                return b;
            }
            default: {
                return ((ImmutableHashMap)this.matchHolder).containsValue(o);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            default: {
                return super.isEmpty();
            }
            // The matcher view never reports empty, because its size always includes group 0.
            case 0: {
                return false;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                final HashNode root = ((ImmutableHashMap)this.matchHolder).root;
                // Builds eight value-node iterators for MapValuesIterator to use while walking the
                // map's trie from its root.
                final TrieNodeIterator[] array = new TrieNodeIterator[8];
                for (int i = 0; i < 8; ++i) {
                    array[i] = new ValueNodeIterator(2);
                }
                return new MapValuesIterator(root, array);
            }
            case 0: {
                final Object companion = IntSpan.Companion;
                // Produces indices 0 through size-1 (e.g. 0, 1, 2 for a pattern with two groups)
                // and maps each one through IndexToGroup, so items come out in group order.
                return new SequenceIterator(new MappedSequence(new IterableSequence(0, new IntSpan(0, this.size() - 1, 1)), new IndexToGroup(1, this), 2));
            }
        }
    }
}
