/*
 * Supplies packed minimum and maximum sizes plus a scale, with defaults for an unbounded maximum
 * dimension, spacing 2, corner radius 16 and a packed 48-by-48 size.
 */
package unnamed;

public interface SizeConstraints {
    long packedMin();

    long packedMax();

    float scale();

    default float maxDimension() {
        return Float.MAX_VALUE;
    }

    default float spacing() {
        return (float) 2;
    }

    default float cornerRadius() {
        return (float) 16;
    }

    default long defaultSize() {
        return MathKit.packSize(48.0F, 48.0F);
    }
}
