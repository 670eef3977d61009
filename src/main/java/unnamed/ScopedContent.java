package unnamed;

import androidx.compose.runtime.Composer;

/** The composable that ScopedRenderer restarts; it draws nothing here. */
public final class ScopedContent {
    private ScopedContent() {
    }

    public static void render(RenderSource renderer, String tag, UiModifier modifier, long tint, Composer composer, int changed) {
    }
}
