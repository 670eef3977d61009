/*
 * Bundles a color space with its white point, conversion matrices and transfer functions as
 * references handed to the constructor.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** An RGB color space (Compose's Rgb) as the color connector reads it. */
public final class RgbSpace {
    public final ColorSpace colorSpace;
    public final ColorWhitePoint whitePoint;
    /**
     * The two matrices are kept as the same array objects that were passed in. Later writes to
     * those arrays show through here.
     */
    public final float[] transform;
    public final float[] inverseTransform;
    public final TransferFunction eotf;
    public final TransferFunction oetf;

    public RgbSpace(ColorSpace colorSpace, ColorWhitePoint whitePoint, float[] transform, float[] inverseTransform,
            TransferFunction eotf, TransferFunction oetf) {
        this.colorSpace = colorSpace;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.inverseTransform = inverseTransform;
        this.eotf = eotf;
        this.oetf = oetf;
    }
}
