package unnamed;

/** Kotlin's trimEnd(char): drops that character from the end of a string, as often as it repeats. */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) end--;
        return text.substring(0, end);
    }
}
