package unnamed;

/** A size packed in a long, two floats (library internal, DeferredActionRunner kind 14). */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    /** Whether either packed float is infinite. */
    public static boolean hasInfinity(long packed) {
        return Float.isInfinite(Float.intBitsToFloat((int) (packed >> 32))) || Float.isInfinite(Float.intBitsToFloat((int) packed));
    }
}
