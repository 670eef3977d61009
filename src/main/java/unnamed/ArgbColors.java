package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Compose's Color(argb): the packed Color value of a 0xAARRGGBB colour. */
public final class ArgbColors {
    private ArgbColors() {
    }

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
