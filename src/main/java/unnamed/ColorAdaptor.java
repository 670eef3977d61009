/*
 * Converts packed colours from one RGB colour space to another. The constructor precomputes a
 * single 3x3 matrix from source RGB to target RGB. When the white points differ, that matrix
 * adapts each side to the D50 reference using the Bradford transform. transform then linearises
 * each channel with the source EOTF, applies the matrix, re-encodes with the target OETF and
 * repacks with the original alpha.
 */
package unnamed;

public final class ColorAdaptor extends ColorConnector {

    public final RgbSpace source;

    public final RgbSpace target;

    public final float[] matrix;

    public ColorAdaptor(RgbSpace source, RgbSpace target) {
        super(target, source, target, null);
        this.source = source;
        this.target = target;
        float[] chadInv = ChromaticAdaptation.BRADFORD.transform;
        float[] matrix;
        // With matching white points no adaptation is needed, so source RGB goes to XYZ and
        // straight back out through the target's inverse transform.
        if (MathKit.sameWhitePoint(source.whitePoint, target.whitePoint)) {
            matrix = MathKit.mul3x3(
                target.inverseTransform,
                source.transform
            );
        } else {
            float[] srcWhiteXYZ = source.whitePoint.toXyz();
            float[] dstWhiteXYZ = target.whitePoint.toXyz();
            // The constant triple is the D50 reference white in XYZ.
            float[] srcCAT =
                !MathKit.sameWhitePoint(source.whitePoint, IdGenerator.d50)
                    ? MathKit.adapt(
                        chadInv,
                        srcWhiteXYZ,
                        new float[]{0.964212F, 1.0F, 0.825188F}
                    )
                    : null;
            // When the source white is not D50, the adaptation is folded into source.transform so
            // that source RGB maps to D50-relative XYZ; the value stays null when the source is
            // already D50.
            float[] srcRgbIdentityIfD50 = srcCAT != null ? MathKit.mul3x3(srcCAT, source.transform) : null;
            float[] dstCAT;
            // The target side builds the adapted RGB-to-XYZ matrix and inverts it, giving D50 XYZ
            // to target RGB; a D50 target uses its plain inverseTransform.
            if (!MathKit.sameWhitePoint(target.whitePoint, IdGenerator.d50)) {
                dstCAT = MathKit.inverse3x3(
                    MathKit.mul3x3(
                        MathKit.adapt(
                            chadInv,
                            dstWhiteXYZ,
                            new float[]{0.964212F, 1.0F, 0.825188F}
                        ),
                        target.transform
                    )
                );
            } else {
                dstCAT = target.inverseTransform;
            }
            matrix = MathKit.mul3x3(
                dstCAT,
                srcRgbIdentityIfD50 != null ? srcRgbIdentityIfD50 : source.transform
            );
        }
        this.matrix = matrix;
    }

    @Override
    public final long transform(long v) {
        float A = PackedColor.red(v);
        float B = PackedColor.green(v);
        float C = PackedColor.blue(v);
        float alpha = PackedColor.alpha(v);
        TransferFunction eotfRed = source.eotf;
        float ar = (float) eotfRed.apply(A);
        TransferFunction eotfGreen = source.eotf;
        float ag = (float) eotfGreen.apply(B);
        TransferFunction eotfBlue = source.eotf;
        float ab = (float) eotfBlue.apply(C);
        // The matrix is read column-major: red output takes entries 0, 3 and 6. An identity matrix
        // would therefore leave the linear channels unchanged.
        float nr = ar * matrix[0] + ag * matrix[3] + ab * matrix[6];
        float ng = ar * matrix[1] + ag * matrix[4] + ab * matrix[7];
        float nb = ar * matrix[2] + ag * matrix[5] + ab * matrix[8];
        TransferFunction oetfRed = target.oetf;
        float rp = (float) oetfRed.apply(nr);
        TransferFunction oetfGreen = target.oetf;
        float gp = (float) oetfGreen.apply(ng);
        TransferFunction oetfBlue = target.oetf;
        // Alpha is carried through untouched; only the three colour channels pass through the
        // transfer functions and the matrix.
        return ColorFunctions.color(rp, gp, (float) oetfBlue.apply(nb), alpha, target);
    }
}
