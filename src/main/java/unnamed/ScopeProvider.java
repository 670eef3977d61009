package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 9, which no job of the app reaches: its members only. */
public final class ScopeProvider {
    public CoroutineScope scope;
}
