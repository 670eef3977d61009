/*
 * Wraps a single StateCell in a final field set at construction.
 */
package unnamed;

public final class StateHolder {

    public final StateCell state;

    public StateHolder(StateCell state) {
        this.state = state;
    }
}
