package unnamed;

/** The insets builder for API 34 and later. */
public final class InsetsBuilderApi34 extends InsetsBuilder {
    public InsetsBuilderApi34(WindowInsetsCompat source) {
        super(source);
    }
}
