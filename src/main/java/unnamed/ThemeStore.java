package unnamed;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The chats' look, as the profile sets it: the background picked last, kept as the file "sfondo". */
public final class ThemeStore {
    public static final MutableStateFlow style = StateFlowKt.MutableStateFlow(saved());

    private ThemeStore() {
    }

    /** The background kept by an earlier run, else the plain look. */
    private static StyleState saved() {
        File file = LocalStore.forName("sfondo");
        return file != null && file.exists() ? new StyleState(file) : StyleState.DEFAULT;
    }

    /** The picked image becomes the chats' background (a new StyleState, so the screens redraw). */
    public static void setBackground(byte[] image) {
        LocalStore.put("sfondo", image);
        style.setValue(new StyleState(LocalStore.forName("sfondo")));
    }
}
