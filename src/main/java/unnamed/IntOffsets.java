package unnamed;

/** Compose's IntOffset arithmetic on packed values: x in the high 32 bits, y in the low 32 bits. */
public final class IntOffsets {
    private IntOffsets() {
    }

    /** IntOffset plus: the sum of the two offsets, side by side. */
    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
