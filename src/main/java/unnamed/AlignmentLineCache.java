package unnamed;

/** Cached alignment line positions (library internal, MeasurePolicyNode). */
public final class AlignmentLineCache {
    public final java.util.Map<AlignmentKey, Integer> values = new java.util.HashMap<>();

    public void store(int value, AlignmentKey line) {
        values.put(line, value);
    }
}
