package unnamed;

import androidx.compose.ui.geometry.SizeKt;

/** Geometry helpers of the copied Compose code. */
public final class MathKit {
    private MathKit() {
    }

    /** A Compose Size of width by height, packed in a long. */
    public static long packSize(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
