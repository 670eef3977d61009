package unnamed;

/** A set of changed keys and its callback (library internal, DeferredActionRunner kind 16). */
public final class PendingEntry {
    public ObjectMap map;
    public ValueFunction callback;
}
