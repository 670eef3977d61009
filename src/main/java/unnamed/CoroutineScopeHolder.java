package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Library internal (no behaviour here): the coroutine scope a camera control launches in. */
public final class CoroutineScopeHolder {
    public final CoroutineScope coroutineScope;

    public CoroutineScopeHolder(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }
}
