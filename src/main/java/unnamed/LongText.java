package unnamed;

/** Library internal (no behaviour here): the long value CommonHelpers.appendDescribed appends, boxed. */
public final class LongText {
    private LongText() {
    }

    public static Object describe(long value) {
        return value;
    }
}
