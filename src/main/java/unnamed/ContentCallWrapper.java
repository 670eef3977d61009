/*
 * Holds every argument of a ContentComposable.content call so the call can be replayed later.
 * Invoke takes the Composer as its first argument, ignores the second, forwards the stored values
 * and returns Unit. The changed mask gets its lowest bit set before updateChangedFlags rewrites
 * it, and changedBits passes through as it is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentCallWrapper implements Function2Lambda {
    public final ActionCallback content;
    public final Modifier modifier;
    public final long startTime;
    public final long endTime;
    public final int flags;
    public final float fraction;
    public final ValueFunction spec;
    public final int changed;
    public final int changedBits;

    public ContentCallWrapper(ActionCallback actionCallback, Modifier modifier, long j, long j2, int i, float f, ValueFunction valueFunction, int i2, int i3) {
        this.content = actionCallback;
        this.modifier = modifier;
        this.startTime = j;
        this.endTime = j2;
        this.flags = i;
        this.fraction = f;
        this.spec = valueFunction;
        this.changed = i2;
        this.changedBits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier arg1 = modifier;
        long arg2 = startTime;
        long arg3 = endTime;
        ContentComposable.content(content, arg1, arg2, arg3, flags, fraction, spec, composer, RecomposeFlags.updateChangedFlags(changed | 1), changedBits);
        return UnitValue.INSTANCE;
    }
}
