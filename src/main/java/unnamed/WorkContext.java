package unnamed;

/** The context that SuspendContinuation keeps across a suspension. */
public interface WorkContext {
}
