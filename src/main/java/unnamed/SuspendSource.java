package unnamed;

import java.util.List;

/** The owner of the suspend functions that SuspendContinuation and SuspendingContinuation resume. */
public interface SuspendSource {
    Object process(List pending, int index, int label, WorkContext context, ContinuationBase continuation);

    Object execute(long value, ContinuationBase continuation);
}
