package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's error helpers, thrown as the Kotlin runtime throws them. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
