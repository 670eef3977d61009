package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty: what rememberedValue returns where nothing was remembered yet. */
public final class ComposerMarkers {
    public static final Object empty = Composer.Companion.getEmpty();

    private ComposerMarkers() {
    }
}
