package unnamed;

/** The palette local's default: the light palette, for content outside AppTheme.ThemeWrapper. */
public final class DefaultFactories implements ActionCallback {
    public final int kind;

    public DefaultFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return AppTheme.lightPalette;
    }
}
