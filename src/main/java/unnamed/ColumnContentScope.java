package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** The scope a Column's content runs in. */
public final class ColumnContentScope {
    public static final ColumnScope instance = ColumnScopeInstance.INSTANCE;

    private ColumnContentScope() {
    }
}
