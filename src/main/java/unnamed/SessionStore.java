package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The chat list's status line (null: none), and whether this process has started its session thread. */
public final class SessionStore {
    public static final MutableStateFlow statusMessage = StateFlowKt.MutableStateFlow(null);
    public static boolean started;

    private SessionStore() {
    }
}
