/*
 * Continuation frame for SuspendingHandler.handle, whose fields keep locals across a suspension.
 * invokeSuspend stores the resumed result, sets the sign bit of label, and re-enters handle with
 * this frame as its continuation.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendCallContinuation extends ContinuationBase {
    public Iterator iterator;
    public QueryCursor cursor;
    public String name;
    public EntryRecord entry;
    public Object result;
    public int label;
    public final SuspendingHandler outer;

    public SuspendCallContinuation(SuspendingHandler handler, ContinuationBase continuation) {
        super(continuation);
        this.outer = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.handle(null, null, this);
    }
}
