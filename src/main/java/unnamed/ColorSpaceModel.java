/*
 * Wraps a Compose ColorSpace as a value whose equality and hash follow the wrapped space, so
 * wrappers of equal spaces compare equal.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** A Compose color space, as PlatformApiHelper.getOkLabColorSpace takes it. */
public final class ColorSpaceModel {
    public final ColorSpace space;

    public ColorSpaceModel(ColorSpace space) {
        this.space = space;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorSpaceModel && ((ColorSpaceModel) other).space.equals(space);
    }

    @Override
    public int hashCode() {
        return space.hashCode();
    }
}
