package unnamed;

/** Small helpers the copied files call. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Library internal (no behaviour here): the offset-mapping bound check IntPairSpan calls. */
    public static void checkedEnd(int index, int bound, int mapped) {
    }

    /** Library internal (no behaviour here): the offset-mapping bound check IntPairSpan calls. */
    public static void checkedStart(int index, int bound, int mapped) {
    }
}
