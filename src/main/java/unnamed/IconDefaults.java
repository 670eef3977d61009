package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** The fill type of the Material icons' paths. */
public final class IconDefaults {
    public static final int ID = VectorKt.getDefaultFillType();

    private IconDefaults() {
    }
}
