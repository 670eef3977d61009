package unnamed;

/** Library internal (no behaviour here): a cursor SuspendCallContinuation keeps. */
public interface QueryCursor {
}
