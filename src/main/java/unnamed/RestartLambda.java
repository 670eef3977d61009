/*
 * Runs AppTheme.ThemeWrapper again with the stored content when its scope restarts, taking the
 * composer from the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/** AppTheme.ThemeWrapper's restart block: runs it again with the same content. */
public final class RestartLambda implements ComposeBlock {
    public final Function2 content;
    public final int changed;
    public final int kind;

    public RestartLambda(Function2 content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The low flag bit is set before updateChangedFlags. The composer argument is cast, so an
        // argument that is not a Composer throws ClassCastException.
        AppTheme.ThemeWrapper(content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
