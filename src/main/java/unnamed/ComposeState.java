package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/** Compose's collectAsState, and the lifecycle's coroutine scope. */
public final class ComposeState {
    private ComposeState() {
    }

    /** StateFlow.collectAsState() with its default context and policy (mask bits 1 and 2). */
    public static ObservedState collectAsState(StateFlow flow, Composer composer) {
        return new ObservedState(SnapshotStateKt.collectAsState(flow, null, null, composer, 0, 3));
    }

    public static CoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
