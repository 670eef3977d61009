package unnamed;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;

/** Geometry helpers of the copied Compose code. */
public final class MathKit {
    private MathKit() {
    }

    /** A Compose Size of width by height, packed in a long. */
    public static long packSize(float width, float height) {
        return SizeKt.Size(width, height);
    }

    /** Whether two white points are the same (Compose's colorspace compare). */
    public static boolean sameWhitePoint(ColorWhitePoint a, ColorWhitePoint b) {
        return ColorSpaceKt.compare(a.point, b.point);
    }

    public static float[] mul3x3(float[] lhs, float[] rhs) {
        return ColorSpaceKt.mul3x3(lhs, rhs);
    }

    public static float[] inverse3x3(float[] m) {
        return ColorSpaceKt.inverse3x3(m);
    }

    /** The chromatic adaptation from srcWhitePoint to dstWhitePoint (Compose's chromaticAdaptation). */
    public static float[] adapt(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        return ColorSpaceKt.chromaticAdaptation(matrix, srcWhitePoint, dstWhitePoint);
    }
}
