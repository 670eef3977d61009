package unnamed;

/** Range helpers. */
public final class ByteRange {
    private ByteRange() {
    }

    /** Kotlin's start until end: start to end - 1; an empty range when end <= start. */
    public static IntSpan rangeUntil(int start, int end) {
        return end <= Integer.MIN_VALUE ? new IntSpan(1, 0, 1) : new IntSpan(start, end - 1, 1);
    }

    /** Releases a node (DeferredActionRunner kind 21, a library copy): smallest support, nothing to release. */
    public static void release(ReleasableNode node) {
    }
}
