/*
 * Adds no behaviour: every read, write and destructuring call goes straight to the wrapped Compose
 * state.
 */
package unnamed;

/** A Compose snapshot state the Java code reads and writes (androidx.compose.runtime.MutableState). */
public final class MutableState implements androidx.compose.runtime.MutableState {
    public final androidx.compose.runtime.MutableState state;

    public MutableState(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    /**
     * Gives the state's setter, so destructuring yields the value and a function that writes back.
     */
    @Override
    public kotlin.jvm.functions.Function1 component2() {
        return state.component2();
    }
}
