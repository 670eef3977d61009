package unnamed;

/** Kotlin's null failures as statements. */
public final class NullErrors {
    private NullErrors() {
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }
}
