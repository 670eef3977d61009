package unnamed;

/** A running job that SuspendContinuation2 keeps across a suspension. */
public interface WorkHandle {
}
