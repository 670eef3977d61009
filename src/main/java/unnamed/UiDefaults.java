package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

/** Defaults of the copied Compose UI code. */
public final class UiDefaults {
    /** The pointer icon a stylus hover shows. */
    public static final Object DEFAULT_ICON = PointerIcon.Companion.getDefault();

    private UiDefaults() {
    }

    /** Clears a node's state (DeferredActionRunner kind 21, a library copy): smallest support, no state kept. */
    public static void clearState(ReleasableNode node) {
    }
}
