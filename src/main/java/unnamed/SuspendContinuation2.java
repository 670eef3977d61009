/*
 * Continuation frame whose fields hold state for outer.run. Resuming stores the result, sets the
 * sign bit of stateBits and calls run again, passing this frame with null for the other arguments.
 */
package unnamed;

public final class SuspendContinuation2 extends SuspendFrame {
    public final SuspendOuter outer;
    public Object result;
    public int stateBits;
    public WorkHandle job;
    public ValueFunction block;
    public String label;
    public DataChannel channel;
    public Slot slot;
    public AutoCloseable resource;
    public long offset;

    public SuspendContinuation2(SuspendOuter outer, SuspendFrame continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.run(null, null, null, this);
    }
}
