package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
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
}
