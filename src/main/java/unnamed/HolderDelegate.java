package unnamed;

/** Library internal (no behaviour here): the delegate a DelegatingHolder keeps. */
public interface HolderDelegate {
}
