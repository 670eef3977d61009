package unnamed;

/** A transition's flag state (library internal, DeferredActionRunner kind 15). */
public final class TransitionState {
    public StateValue flagState;
}
