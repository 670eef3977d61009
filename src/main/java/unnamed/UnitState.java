package unnamed;

/** Holds a state set to Unit (library internal, DeferredActionRunner kind 26). */
public final class UnitState {
    public androidx.compose.runtime.MutableState<Object> state;
}
