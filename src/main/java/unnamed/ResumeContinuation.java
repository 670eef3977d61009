/*
 * Continuation that, on resume, stores the result, sets the sign bit of suspendState, and calls
 * owner.execute with itself, so the suspended call restarts with this saved state.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {

    public long savedValue;

    public Object result;

    public int suspendState;

    public final SuspendTarget owner;

    public ResumeContinuation(SuspendTarget owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return owner.execute(0L, null, this);
    }
}
