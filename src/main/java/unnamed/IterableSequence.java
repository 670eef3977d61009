package unnamed;

import java.util.Iterator;
import kotlin.ranges.IntProgression;
import kotlin.sequences.Sequence;

/** A sequence over a range's ints (Kotlin's Iterable.asSequence). */
public final class IterableSequence implements Sequence {
    public final int kind;
    public final IntSpan range;

    public IterableSequence(int kind, IntSpan range) {
        this.kind = kind;
        this.range = range;
    }

    @Override
    public Iterator iterator() {
        return IntProgression.Companion.fromClosedRange(range.first, range.last, range.step).iterator();
    }
}
