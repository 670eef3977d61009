/*
 * Holds the state of a suspended SuspendSource.execute call: the saved locals savedLong and
 * closeable, the resume label and the latest result.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public long savedLong;
    public AutoCloseable closeable;
    public Object result;
    public int label;
    public final SuspendSource owner;

    public SuspendingContinuation(SuspendSource suspendSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendSource;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters execute with 0L
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, this);
    }
}
