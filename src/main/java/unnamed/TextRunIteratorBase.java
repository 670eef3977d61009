package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Library internal (no behaviour here): the cursor-stepping base TextRunIterator extends. The
 * name also carries kotlinx's launch, which the camera copies call through it.
 */
public abstract class TextRunIteratorBase {
    /** kotlinx's scope.launch(context, start, block); the mask's bits 1 and 2 take the defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
        return BuildersKt.launch(scope, (defaultsMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaultsMask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public abstract int following(int offset);

    public abstract int preceding(int offset);
}
