package unnamed;

/** Compose's Offset.round: a packed float offset to the packed IntOffset of its rounded sides. */
public final class OffsetRounding {
    private OffsetRounding() {
    }

    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
