package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** A Column's measure policy from Compose (ContentLambda). */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /**
     * Builds a Column measure policy through Compose's columnMeasurePolicy and wraps it; composer
     * and changed are passed straight on, so call it only during composition.
     */
    public static ColumnMeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
