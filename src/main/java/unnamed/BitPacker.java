package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

/** Compose's packed Constraints under the name the copies call. */
public final class BitPacker {
    private BitPacker() {
    }

    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight); each set bit of defaultsMask (1, 2,
     * 4, 8 in that order) takes Compose's default for its argument (0 or Infinity).
     */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        return ConstraintsKt.Constraints(
                (defaultsMask & 1) != 0 ? 0 : minWidth,
                (defaultsMask & 2) != 0 ? Constraints.Infinity : maxWidth,
                (defaultsMask & 4) != 0 ? 0 : minHeight,
                (defaultsMask & 8) != 0 ? Constraints.Infinity : maxHeight);
    }

    /** Offsetting packed constraints (ButtonContentLambda's layout cases, which have no caller). */
    public static long offset(long packed, int horizontal, int vertical) {
        throw new UnsupportedOperationException("packed constraints are not offset here");
    }
}
