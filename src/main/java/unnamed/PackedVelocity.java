/*
 * Wraps a long holding the raw bits of two floats, x in the high 32 bits and y in the low 32. The
 * static helpers do arithmetic directly on that long, so callers need no wrapper instance; each
 * result is rebuilt through pack with mask 0. Equality and hashing use the raw long.
 */
package unnamed;

/**
 * Pixels-per-second velocity packed as `(x, y)`. The first component occupies the high 32 bits.
 */
public final class PackedVelocity {
    public final long packed;

    public PackedVelocity(long packed) {
        this.packed = packed;
    }

    /** X velocity in pixels/second. */
    public static final float getX(long packed) {
        // The arithmetic shift followed by the int cast keeps exactly the high 32 bits, whatever
        // the sign.
        return (Float.intBitsToFloat((int) (packed >> 32)));
    }

    /** Y velocity in pixels/second. */
    public static final float getY(long packed) {
        return (Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));
    }

    public static String format(long packed) {
        return "(" + getX(packed) + ", " + getY(packed) + ") px/sec";
    }

    // Bit 0 of the mask keeps the previous x, bit 1 keeps the previous y.
    public static long pack(long previous, float x, float y, int defaultsMask) {
        // Example: pack(previous, 3f, 4f, 1) keeps previous's x and takes y as 4f. Masking y's
        // bits with 0xFFFFFFFFL stops a negative y's sign extension from overwriting the x half.
        return (((long) Float.floatToRawIntBits(((defaultsMask & 0x1) != 0) ? (Float.intBitsToFloat((int) (previous >> 32))) : x)) << 32)
            | (Float.floatToRawIntBits(((defaultsMask & 0x2) != 0) ? (Float.intBitsToFloat((int) (previous & 0xFFFFFFFFL))) : y) & 0xFFFFFFFFL);
    }

    public static final long minus(long receiver, long other) {
        // receiver is passed only to fill pack's previous slot; with mask 0, neither component is
        // taken from it.
        return pack(
            receiver,
            (Float.intBitsToFloat((int) (receiver >> 32))) -  (Float.intBitsToFloat((int) (other >> 32))),
            (Float.intBitsToFloat((int) (receiver & 0xFFFFFFFFL))) -  (Float.intBitsToFloat((int) (other & 0xFFFFFFFFL))),
            0
        );
    }

    public static final long plus(long receiver, long other) {
        return pack(
            receiver,
            (Float.intBitsToFloat((int) (receiver >> 32))) +  (Float.intBitsToFloat((int) (other >> 32))),
            (Float.intBitsToFloat((int) (receiver & 0xFFFFFFFFL))) +  (Float.intBitsToFloat((int) (other & 0xFFFFFFFFL))),
            0
        );
    }

    public static final long scale(float factor, long velocity) {
        return pack(velocity, (Float.intBitsToFloat((int) (velocity >> 32))) *  factor, (Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL))) *  factor, 0);
    }

    @Override
    public final boolean equals(Object other) {
        // The raw bits are compared, so 0.0 and -0.0 differ, while NaNs with identical bit
        // patterns compare equal.
        if (other instanceof PackedVelocity) {
            long otherPacked = ((PackedVelocity) other).packed;
            if (this.packed == otherPacked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return format(packed);
    }
}
