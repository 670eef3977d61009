package unnamed;

/** The insets builder for API 29 and later. */
public final class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29(WindowInsetsCompat source) {
        super(source);
    }
}
