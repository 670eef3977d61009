package unnamed;

/** A source that an ObserverWrapper observes (library internal, DeferredActionRunner kind 0). */
public final class ObservedSource {
}
