package unnamed;

/** Reports an internal error of the UI toolkit without stopping (SwitchCallback case 7). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        android.util.Log.e("ErrorReporter", message);
    }
}
