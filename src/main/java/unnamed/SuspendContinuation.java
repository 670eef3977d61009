/*
 * Resumable state for a suspending call in SuspendSource.process. The fields keep pending work,
 * index, context and label between suspensions. invokeSuspend stores the result, sets label's top
 * bit, and re-enters process with this continuation.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendSource owner;
    public List pending;
    public Object result;
    public int label;
    public WorkContext context;
    public int index;

    public SuspendContinuation(SuspendSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, 0, 0, null, this);
    }
}
