package unnamed;

/** A float value (library internal, DeferredActionRunner kind 1). */
public final class FloatWrapper {
    public final float value;

    public FloatWrapper(float value) {
        this.value = value;
    }
}
