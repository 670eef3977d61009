package unnamed;

/** Library internal (no behaviour here): the value of a list entry or a KeyedValueMap. */
public interface EntryValue {
}
