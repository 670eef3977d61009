package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' builders, for the Java files. */
public final class CoreOps {
    private CoreOps() {
    }

    /** CoroutineScope.launch(context, start, block); defaults is Kotlin's mask of omitted arguments. */
    public static Object launch(CoroutineScope scope, CoroutineContext context, LaunchMode start, ComposeBlock block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, start.start(), block);
    }
}
