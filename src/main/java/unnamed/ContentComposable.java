package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The composable that ContentCallWrapper restarts (a progress indicator); it draws nothing here. */
public final class ContentComposable {
    private ContentComposable() {
    }

    public static void content(ActionCallback progress, Modifier modifier, long color, long trackColor, int strokeCap,
            float gapSize, ValueFunction drawStopIndicator, Composer composer, int changed, int defaults) {
    }
}
