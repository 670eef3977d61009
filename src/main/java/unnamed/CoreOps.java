package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' builders, and Compose's materialize, for the Java files. */
public final class CoreOps {
    private CoreOps() {
    }

    /** Compose's materialize under ComposableLambda kind 1's name. */
    static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    /** CoroutineScope.launch(context, start, block); defaults is Kotlin's mask of omitted arguments. */
    public static Object launch(CoroutineScope scope, CoroutineContext context, LaunchMode start, ComposeBlock block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, start.start(), block);
    }
}
