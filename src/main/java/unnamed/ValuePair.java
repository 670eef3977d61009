package unnamed;

/** A key and its value for a bundle (library internal, DeferredActionRunner kind 8). */
public final class ValuePair {
    public final String key;
    public final Object value;

    public ValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
