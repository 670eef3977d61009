/*
 * Static helpers that each throw at once with the given message. Three throw
 * IllegalArgumentException and one throws IllegalStateException, so none ever returns normally.
 */
package unnamed;

/** Kotlin's require and check failures. */
public final class Checks {
    private Checks() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's requireNotNull failure. */
    public static void throwRequired(String message) {
        throw new IllegalArgumentException(message);
    }
}
