package unnamed;

/**
 * Kotlin's SuspendLambda (as SuspendLambdaBase) with create typed by CoroutineContinuation, as the
 * copied suspend lambdas (DelayedScheduleJob, NotificationUpdateTask) override it.
 */
public abstract class CoroutineLambda extends SuspendLambdaBase implements CoroutineContinuation {
    protected CoroutineLambda(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation create(Object value, CoroutineContinuation completion);
}
