package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's changed-flags bookkeeping for restart lambdas. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    /** Compose's updateChangedFlags. */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
