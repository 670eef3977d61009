/*
 * Halves one axis of a Coordinates' integer size, pairs that half with midValue as packed float
 * bits, maps the pair through errorCalculator.localPositionOf, and returns one float of the
 * result. mode chooses the axis.
 */
package unnamed;

public final class FloatPairOperation {
    public final Function2Lambda combiner;
    public final int mode;

    public FloatPairOperation(int i, Function2Lambda function2Lambda) {
        this.mode = i;
        this.combiner = function2Lambda;
    }

    // Positions are two float bit patterns packed in one long (high and low 32 bits).
    public final float applyFloatHalves(float midValue, Coordinates value, Coordinates errorCalculator) {
        switch (this.mode) {
            case 0:
                {
                    // Example: a size whose high 32 bits are 100 gives 50.0f. That goes into the
                    // high word with midValue in the low word, and the low word of the result is
                    // returned.
                    long halfBits = Float.floatToRawIntBits((int) (value.getSize() >> 32) / 2.0F);
                    return Float.intBitsToFloat((int) (errorCalculator.localPositionOf(value, Float.floatToRawIntBits(midValue) & 0xffffffffL | halfBits << 32)
                            & 0xffffffffL));
                }
            default:
                {
                    // Here the low 32 bits are halved and packed low, midValue goes high, and the
                    // high word of the result is returned.
                    float half = (int) (value.getSize() & 0xffffffffL) / 2.0F;
                    long midBits = Float.floatToRawIntBits(midValue);
                    return Float.intBitsToFloat((int) (errorCalculator.localPositionOf(value, Float.floatToRawIntBits(half) & 0xffffffffL | midBits << 32)
                            >> 32));
                }
        }
    }
}
