/*
 * Captures every argument of one ControlButton call, so the composition can call it again when it
 * restarts that scope. invoke ignores the changed value it is handed. It passes the stored flags
 * with bit 0 set, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes CallScreenKt.ControlButton with the same arguments. */
public final class ControlButtonRestart implements Function2 {
    private final ImageVector icon;
    private final long color;
    private final String label;
    private final Function0 onClick;
    private final float size;
    private final int changed;
    /**
     * Passed back as captured, so parameters left at their defaults stay defaulted on every
     * restart.
     */
    private final int defaults;

    public ControlButtonRestart(ImageVector icon, long color, String label, Function0 onClick, float size, int changed, int defaults) {
        this.icon = icon;
        this.color = color;
        this.label = label;
        this.onClick = onClick;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        CallScreenKt.ControlButton(icon, color, label, onClick, size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
