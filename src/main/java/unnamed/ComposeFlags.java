package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's changed-flags bookkeeping for restart lambdas. */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    /** Compose's updateChangedFlags. */
    public static int updateChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
