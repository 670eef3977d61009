package unnamed;

import androidx.compose.runtime.State;

/** A flow's value as Compose state (what collectAsState returns); equal when it wraps the same state. */
public final class ObservedState implements StateRef {
    public final State state;

    public ObservedState(State state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObservedState && ((ObservedState) other).state == state;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(state);
    }
}
