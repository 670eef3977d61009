package unnamed;

/** The camera pipeline's log text for a value. */
public final class Logger {
    private Logger() {
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }
}
