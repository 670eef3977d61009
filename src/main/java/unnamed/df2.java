package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** A Row's measure policy. */
public final class df2 {
    private df2() {
    }

    public static ef2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new ef2(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
