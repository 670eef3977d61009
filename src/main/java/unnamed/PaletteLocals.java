package unnamed;

/** The palette local under the name ButtonContentLambda reads it by: AppTheme's. */
public final class PaletteLocals {
    public static final StaticLocal palette = AppTheme.paletteLocal;

    private PaletteLocals() {
    }
}
