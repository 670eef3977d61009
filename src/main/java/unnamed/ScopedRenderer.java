/*
 * Composable lambda that calls ScopedContent.render again with the renderer, tag, modifier and
 * timestamp captured at construction. It ignores the changed argument and instead passes flags
 * with its lowest bit set, run through ChangedFlags.update, as the change mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ScopedRenderer implements BinaryFunction {
    public final RenderSource renderer;
    public final String tag;
    public final UiModifier holder;
    public final long timestamp;
    public final int flags;

    public ScopedRenderer(RenderSource renderer, String tag, UiModifier holder, long timestamp, int flags) {
        this.renderer = renderer;
        this.tag = tag;
        this.holder = holder;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        ((Integer) changed).intValue();
        int i = ChangedFlags.update(flags | 1);
        ScopedContent.render(renderer, tag, holder, timestamp, it, i);
        return UnitValue.INSTANCE;
    }
}
