package unnamed;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CameraswitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.EffectsKt;
import androidx.core.content.ContextCompat;

/** Compose's LaunchedEffect and DisposableEffect keyed on one value, and ContextCompat.checkSelfPermission. */
public final class SemanticsUtils {
    private SemanticsUtils() {
    }

    public static void launchedEffect(ComposeBlock block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void disposableEffect(Object key, ValueFunction effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The camera screen's "Gira" icon: switch between the cameras. */
    public static ImageVector defaultIcon() {
        return CameraswitchKt.getCameraswitch(Icons.Filled.INSTANCE);
    }

    /** Clears a node's semantics (DeferredActionRunner kind 21, a library copy): smallest support, no semantics kept. */
    public static void clearSemantics(ReleasableNode node) {
    }
}
