package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failures as statements. */
public final class Failures {
    private Failures() {
    }

    /** A when without a matching branch. */
    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
