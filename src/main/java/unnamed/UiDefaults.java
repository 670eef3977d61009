package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

/** Defaults of the copied Compose UI code. */
public final class UiDefaults {
    /** The pointer icon a stylus hover shows. */
    public static final Object DEFAULT_ICON = PointerIcon.Companion.getDefault();

    private UiDefaults() {
    }
}
