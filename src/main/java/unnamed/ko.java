package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** A Box's measure policy. */
public final class ko {
    private ko() {
    }

    public static ym1 c(Alignment alignment, boolean propagateMinConstraints) {
        return new ym1(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
