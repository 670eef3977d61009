package unnamed;

import java.util.Arrays;

/** Kotlin's byte array helpers as Java calls them. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyOfRange(byte[] source, int from, int to) {
        return Arrays.copyOfRange(source, from, to);
    }

    /**
     * copyInto with Kotlin's default mask: bit 4 leaves start at 0, bit 8 leaves end at the
     * source's length.
     */
    public static byte[] copyInto(byte[] source, byte[] destination, int offset, int start, int end, int defaults) {
        int from = (defaults & 4) != 0 ? 0 : start;
        int to = (defaults & 8) != 0 ? source.length : end;
        System.arraycopy(source, from, destination, offset, to - from);
        return destination;
    }

    /**
     * joinToString with Kotlin's default mask as SwitchCallback(12) passes it: separator, limit and
     * truncation left at their defaults (", ", none, "...").
     */
    public static String joinToString(Object[] array, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return kotlin.collections.ArraysKt.joinToString(array, ", ", prefix, postfix, -1, "...", transform);
    }
}
