package unnamed;

import kotlin.text.StringsKt;

/** Text helpers of the copied text-field code. */
public final class TextUtil {
    private TextUtil() {
    }

    /** The text repeated count times (Kotlin's String.repeat). */
    public static String format(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}
