package unnamed;

/** Warnings for the device log, and the prompt's argument checks (a bad argument throws). */
public final class WarningLog {
    private WarningLog() {
    }

    public static void log(String message) {
        android.util.Log.w("mychat", message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
