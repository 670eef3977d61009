package unnamed;

/** A slot that SuspendContinuation2 keeps across a suspension. */
public interface Slot {
}
