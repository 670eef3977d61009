package unnamed;

/** An observer of an ObservableHolder (library internal, DeferredActionRunner kind 10). */
public final class ObserverCallback {
    public final int kind;
    public final ObservableHolder owner;

    public ObserverCallback(int kind, ObservableHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
