package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A library copy's flow collector (index 1 or 2) launched by ApkInstallCoroutine kind 1, which
 * nothing of the app starts: the smallest support, it collects nothing.
 */
public final class CollectorTask extends SuspendLambdaBase implements ComposeBlock {
    public final StreamSource source;
    public final StreamTarget target;
    public final int index;

    public CollectorTask(StreamSource source, StreamTarget target, Continuation completion, int index) {
        super(2, completion);
        this.source = source;
        this.target = target;
        this.index = index;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CollectorTask(source, target, completion, index);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CollectorTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return UnitValue.INSTANCE;
    }
}
