package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** Compose's named color spaces that PlatformApiHelper reads. */
public final class ColorSpaceModels {
    public static final ColorSpaceModel OKLAB = new ColorSpaceModel(ColorSpaces.INSTANCE.getOklab());

    private ColorSpaceModels() {
    }
}
