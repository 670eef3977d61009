/*
 * Builds a Compose ComposableLambda from a group key, a tracked flag and a block, and exposes it
 * as a two-argument function for ComposeView.setContent.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose's ComposableLambdaImpl(key, tracked, block), typed as the composable content ComposeView.setContent takes. */
public final class ComposableLambdaImpl implements Function2<Object, Object, Unit> {
    public final ComposableLambda lambda;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // The arguments must be a Composer and an Integer; any other types fail these casts with
        // ClassCastException.
        lambda.invoke((androidx.compose.runtime.Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
