package unnamed;

/** A readable state (library internal, DeferredActionRunner kinds 14 and 15). */
public interface StateValue {
    Object getValue();
}
