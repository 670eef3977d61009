/*
 * Wraps a source sequence and a transform, exposing the transformed elements as a sequence.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence with a function applied to each element (Kotlin's Sequence.map). */
public final class MappedSequence implements Sequence {
    public final Sequence source;
    public final Function1 transform;
    public final int kind;

    public MappedSequence(Sequence source, Function1 transform, int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Builds a fresh mapped sequence on each call, so every iteration re-reads source and runs
        // transform lazily, one element per next().
        return SequencesKt.map(source, transform).iterator();
    }
}
