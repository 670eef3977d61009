/*
 * Forwards to Compose's SideEffect and LaunchedEffect, passing 0 as the changed-flags argument in
 * both calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

/** Compose's SideEffect. */
public final class Effects {
    private Effects() {
    }

    public static void sideEffect(EffectBlock effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** Compose's LaunchedEffect keyed on [key] (ComposableLambda kind 7). */
    public static void launched(ComposeBlock effect, Composer composer, Object key) {
        // Because the effect is keyed on key, Compose cancels and relaunches it whenever key
        // changes between compositions.
        EffectsKt.LaunchedEffect(key, effect, composer, 0);
    }
}
