package unnamed;

/** Kotlin's require(): an IllegalArgumentException with the message. */
public final class Checks {
    private Checks() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
