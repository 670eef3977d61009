/*
 * Returns null instead of throwing when the text is not a valid Int, for example on overflow.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull(). */
public final class IntParsing {
    private IntParsing() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
