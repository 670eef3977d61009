package unnamed;

/** Kotlin's error(message): a state that must not happen. */
public final class WarningLogger {
    private WarningLogger() {
    }

    public static void reportMessage(String message) {
        throw new IllegalStateException(message);
    }
}
