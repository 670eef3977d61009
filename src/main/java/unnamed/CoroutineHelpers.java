/*
 * Lets callers launch a coroutine under Kotlin's default-argument rule. A set mask bit replaces
 * the given context or start with its default.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch, with Kotlin's default-argument mask (1 context, 2 start). */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // Mask 3 ignores both arguments and launches with EmptyCoroutineContext and
        // CoroutineStart.DEFAULT, while mask 0 uses both as given.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
