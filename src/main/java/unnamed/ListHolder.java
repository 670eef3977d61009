package unnamed;

/** Holds a list (library internal, DeferredActionRunner kind 17). */
public final class ListHolder {
    public Object value;
}
