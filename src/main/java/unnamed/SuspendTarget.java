package unnamed;

/** The owner of the suspend function that ResumeContinuation resumes. */
public interface SuspendTarget {
    Object execute(long value, Object argument, ContinuationBase continuation);
}
