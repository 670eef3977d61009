package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Library internal (no behaviour here): the coroutine body CameraCaptureController launches
 * (kind 11 after a key change, 12 for a new request); the copy holds no body for it.
 */
public final class CaptureAction implements Function2<Object, Object, Object> {
    public final Continuation completion;
    public final Object first;
    public final Object second;
    public final int kind;

    public CaptureAction(Continuation completion, Object first, Object second, int kind) {
        this.completion = completion;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return UnitValue.INSTANCE;
    }
}
