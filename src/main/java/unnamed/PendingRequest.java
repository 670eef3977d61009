package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** A camera request waiting for its result: a kotlinx CompletableDeferred. */
public final class PendingRequest {
    public final CompletableDeferred<Unit> result = CompletableDeferredKt.CompletableDeferred(null);

    public void fail(Exception error) {
        result.completeExceptionally(error);
    }
}
