package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Int.sp. */
public final class iz1 {
    private iz1() {
    }

    public static long m(int value) {
        return TextUnitKt.getSp(value);
    }
}
