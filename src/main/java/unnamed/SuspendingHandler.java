package unnamed;

import kotlin.coroutines.Continuation;

/** Library internal (no behaviour here): the suspend function SuspendCallContinuation resumes. */
public interface SuspendingHandler {
    Object handle(Object first, Object second, Continuation continuation);
}
