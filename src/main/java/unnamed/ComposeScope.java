package unnamed;

/** Library internal (no behaviour here): the scope NodeSlots keeps. */
public interface ComposeScope {
}
