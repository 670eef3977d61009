package unnamed;

/** The insets builder for API 30 and later. */
public final class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(WindowInsetsCompat source) {
        super(source);
    }
}
