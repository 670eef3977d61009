package unnamed;

/** Library internal (no behaviour here): the state NodeSlots keeps per slot. */
public interface SlotState {
}
