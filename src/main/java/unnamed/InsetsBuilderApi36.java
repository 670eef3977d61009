package unnamed;

/** The insets builder for API 36 and later. */
public final class InsetsBuilderApi36 extends InsetsBuilder {
    public InsetsBuilderApi36(WindowInsetsCompat source) {
        super(source);
    }
}
