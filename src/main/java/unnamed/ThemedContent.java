/*
 * Wraps content in a Material 3 theme built from one of AppTheme's two palettes, chosen by isDark;
 * Compose calls invoke with the composer and its change flags.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** AppTheme's content: the Material 3 theme of the chosen palette around the app's content. */
public final class ThemedContent implements ComposeBlock {
    public final boolean isDark;
    public final Function2 content;

    public ThemedContent(boolean isDark, Function2 content) {
        this.isDark = isDark;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the low two change bits equal 2 and the composer allows skipping; a
        // skip jumps past the whole theme group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppColorScheme colors = isDark ? AppTheme.baseColors : AppTheme.toolbarColors;
            // shapes and typography at their defaults (mask 6)
            MaterialThemeKt.MaterialTheme(colors.scheme, null, null, content, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
