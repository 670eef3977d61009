package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocal;

/** Material 3's colour-scheme names AppTheme reads. */
public final class ColorSchemes {
    /** The local that holds the current Material theme (colour scheme included). */
    public static final CompositionLocal localColorScheme = MaterialTheme.INSTANCE.getLocalMaterialTheme();

    private ColorSchemes() {
    }

    /**
     * lightColorScheme with primary, onPrimary, secondary, background, onBackground, surface,
     * onSurface, surfaceVariant, onSurfaceVariant and error given; mask marks the others as
     * defaults, which they are.
     */
    public static AppColorScheme lightScheme(long primary, long onPrimary, long secondary, long background, long onBackground,
            long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long error, int mask) {
        return AppColorScheme.light(primary, onPrimary, secondary, background, onBackground, surface, onSurface,
                surfaceVariant, onSurfaceVariant, error);
    }
}
