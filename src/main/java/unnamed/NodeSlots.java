/*
 * Two parallel arrays of equal length, values and their SlotStates, are sized at construction and
 * kept with a ComposeScope and a size counter starting at zero.
 */
package unnamed;

public final class NodeSlots {
    public final Object[] values;
    public final SlotState[] states;
    public final ComposeScope scope;
    public int size = 0;

    public NodeSlots(int i, ComposeScope composeScope) {
        this.scope = composeScope;
        this.values = new Object[i];
        this.states = new SlotState[i];
    }
}
