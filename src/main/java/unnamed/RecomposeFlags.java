package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's changed-flags bookkeeping for restart lambdas. */
public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    /** Compose's updateChangedFlags: the flags a restarted composable is called with. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The same, under the name ComposableLambda calls. */
    public static int update(int flags) {
        return updateChangedFlags(flags);
    }
}
