package unnamed;

/** Resolves a ResolvableValue (library internal, DeferredActionRunner kind 7). */
public interface ValueResolver {
    Object resolve(ResolvableValue owner, Object value);
}
