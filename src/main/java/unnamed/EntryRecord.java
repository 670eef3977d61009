package unnamed;

/** Library internal (no behaviour here): an entry SuspendCallContinuation keeps. */
public interface EntryRecord {
}
