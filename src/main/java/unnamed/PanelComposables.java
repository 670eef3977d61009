package unnamed;

/**
 * Library internal (no behaviour here): the library composable PanelContentFunction restarts,
 * whose body is not in the copy.
 */
public final class PanelComposables {
    private PanelComposables() {
    }

    public static void drawPanel(float width, ValueFunction paint, UiModifier shape, boolean enabled, BorderStyle border, PanelLayout layout, int columns, ColorSlot startColor, ColorSlot endColor, TransformSpec transform, ComposerHandle composer, int changed, int changed1) {
    }
}
