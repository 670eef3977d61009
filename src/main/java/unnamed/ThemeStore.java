package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The chats' look, as the profile sets it. */
public final class ThemeStore {
    public static final MutableStateFlow style = StateFlowKt.MutableStateFlow(StyleState.DEFAULT);

    private ThemeStore() {
    }
}
