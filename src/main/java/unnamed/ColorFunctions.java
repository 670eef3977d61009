package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Color construction helpers. */
public final class ColorFunctions {
    private ColorFunctions() {
    }

    /** Compose's Color(red, green, blue, alpha, colorSpace), packed. */
    public static long color(float red, float green, float blue, float alpha, RgbSpace space) {
        return ColorKt.Color(red, green, blue, alpha, space.colorSpace);
    }
}
