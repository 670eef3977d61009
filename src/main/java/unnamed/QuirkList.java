package unnamed;

/** A camera's quirks by class (library internal, DeferredActionRunner kind 25). */
public final class QuirkList {
    public final java.util.Map<Class<?>, Object> source = new java.util.HashMap<>();

    public java.util.Map<Class<?>, Object> getSource() {
        return source;
    }
}
