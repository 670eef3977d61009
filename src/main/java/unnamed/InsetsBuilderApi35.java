package unnamed;

/** The insets builder for API 35 and later. */
public final class InsetsBuilderApi35 extends InsetsBuilder {
    public InsetsBuilderApi35(WindowInsetsCompat source) {
        super(source);
    }
}
