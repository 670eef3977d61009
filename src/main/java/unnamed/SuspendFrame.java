package unnamed;

import kotlin.coroutines.Continuation;

/** The state of a suspend function written out as a class (Kotlin's ContinuationImpl, as ContinuationBase). */
public abstract class SuspendFrame extends ContinuationBase {
    protected SuspendFrame(Continuation completion) {
        super(completion);
    }
}
