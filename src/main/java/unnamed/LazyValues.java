package unnamed;

/** Library internal (no behaviour here): makes the lazy values of CommonHelpers. */
public final class LazyValues {
    private LazyValues() {
    }

    public static LazyValue create(Object factory) {
        return new LazyValue(factory);
    }
}
