package unnamed;

/** The insets builder for API 31 and later. */
public final class InsetsBuilderApi31 extends InsetsBuilder {
    public InsetsBuilderApi31(WindowInsetsCompat source) {
        super(source);
    }
}
