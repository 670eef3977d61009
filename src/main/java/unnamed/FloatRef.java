package unnamed;

/** A float read on demand (library internal, DeferredActionRunner kind 1). */
public interface FloatRef {
    float get();
}
