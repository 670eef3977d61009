/*
 * Wraps one call to PanelComposables.drawPanel as a ComposeBlock, holding every drawing argument
 * in final fields. When invoked, it passes the stored arguments through with the composer it
 * receives, after running its two integer values through ComposeFlags.updateChanged.
 */
package unnamed;

public final class PanelContentFunction implements ComposeBlock {
    public final float width;
    public final ValueFunction paint;
    public final UiModifier shape;
    public final boolean enabled;
    public final BorderStyle border;
    public final PanelLayout layout;
    public final int columns;

    public PanelContentFunction(float width, ValueFunction paint, UiModifier shape, boolean enabled, BorderStyle border, PanelLayout layout, int columns, ColorSlot startColor, ColorSlot endColor, TransformSpec transform, int flags, int padding) {
        this.width = width;
        this.paint = paint;
        this.shape = shape;
        this.enabled = enabled;
        this.border = border;
        this.layout = layout;
        this.columns = columns;
        this.startColor = startColor;
        this.endColor = endColor;
        this.transform = transform;
        this.flags = flags;
        this.padding = padding;
    }

    /**
     * These are declared after the constructor but are still assigned there, like the fields
     * above.
     */
    public final ColorSlot startColor;
    public final ColorSlot endColor;
    public final TransformSpec transform;
    public final int flags;
    public final int padding;
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is forced on before the update, so flags 6 is passed as 7 and flags 7 stays 7;
        // padding goes to the same update without that change.
        int updatedFlags = ComposeFlags.updateChanged(1 | flags);
        int updatedPadding = ComposeFlags.updateChanged(padding);
        PanelComposables.drawPanel(width, paint, shape, enabled, border, layout, columns, startColor, endColor, transform, (ComposerHandle) composer, updatedFlags, updatedPadding);
        // The result carries no value; the work is the draw call.
        return UnitValue.INSTANCE;
    }
}
