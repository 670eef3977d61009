package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 9, which no job of the app reaches: its members only. */
public final class SessionState {
    public StateFlow status;
    public StateFlow config;
    public StateFlow surfaces;
}
