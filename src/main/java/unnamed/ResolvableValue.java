package unnamed;

/** A value and its resolver (library internal, DeferredActionRunner kind 7). */
public final class ResolvableValue {
    public ValueResolver resolver;
    public Object value;
}
