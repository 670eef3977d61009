package unnamed;

/** Library internal (no behaviour here): the key ProgressStates maps to an entry by ordinal. */
public enum ProgressStateKey {
}
