package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** A Column's measure policy. */
public final class g60 {
    private g60() {
    }

    public static i60 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new i60(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
