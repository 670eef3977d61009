package unnamed;

/** The empty marker (library internal, DeferredActionRunner kind 19). */
public final class EmptyValue {
    public static final EmptyValue EMPTY = new EmptyValue();
}
