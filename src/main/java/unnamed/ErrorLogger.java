package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failures as statements: error(message) and a when without a matching branch. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failUnmatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A failed check of the copied camera code; nothing is reported here. */
    public static void report() {
    }
}
