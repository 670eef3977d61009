package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failures as statements: error(message) and a when without a matching branch. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void failUnmatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A failed check of the copied camera code; nothing is reported here. */
    public static void report() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A when over an enum that met a value it does not list. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
