package unnamed;

/** Kotlin's String.trim(), for a version name read as a number. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String normalize(String text) {
        return text.trim();
    }
}
