package unnamed;

/** Library internal (no behaviour here): the key of a list entry or a KeyedValueMap. */
public interface EntryKey {
}
