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
}
