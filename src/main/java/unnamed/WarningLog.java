package unnamed;

/** Warnings for the device log. */
public final class WarningLog {
    private WarningLog() {
    }

    public static void log(String message) {
        android.util.Log.w("mychat", message);
    }
}
