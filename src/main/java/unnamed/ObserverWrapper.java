package unnamed;

/** Wraps an ObservedSource (library internal, DeferredActionRunner kind 0). */
public final class ObserverWrapper {
    public final ObservedSource source;

    public ObserverWrapper(ObservedSource source) {
        this.source = source;
    }
}
