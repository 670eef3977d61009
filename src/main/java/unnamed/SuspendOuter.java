package unnamed;

/** The owner of the suspend function that SuspendContinuation2 resumes. */
public interface SuspendOuter {
    Object run(Object first, Object second, Object third, SuspendFrame continuation);
}
