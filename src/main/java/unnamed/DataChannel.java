package unnamed;

/** A channel that SuspendContinuation2 keeps across a suspension. */
public interface DataChannel {
}
