/*
 * A coroutine block that schedules a callback at an absolute time. It adds the delay to the
 * current wall-clock time and hands the result and the callback to the owner's scheduler, doing
 * nothing when the owner has none. invoke creates a fresh job for the given continuation, runs its
 * body at once and returns the unit value.
 */
package unnamed;

public final class DelayedScheduleJob extends CoroutineLambda implements Function2Lambda {
    public final long delayMillis;
    public final ScheduleOwner owner;
    public final ScheduleCallback callback;

    public DelayedScheduleJob(long delayMillis, ScheduleOwner scheduleOwner, ScheduleCallback scheduleCallback, CoroutineContinuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.owner = scheduleOwner;
        this.callback = scheduleCallback;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Crypto.throwOnFailure(obj);
        // Builds an absolute deadline; for example, a 500 ms delay at clock 1000 schedules for
        // 1500.
        long currentTimeMillis = System.currentTimeMillis() + delayMillis;
        Scheduler scheduler = owner.scheduler;
        if (scheduler != null) {
            scheduler.schedule(currentTimeMillis, callback);
        }
        LogGate.log(3, "CXCP");
        return UnitValue.INSTANCE;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new DelayedScheduleJob(delayMillis, owner, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelayedScheduleJob job = (DelayedScheduleJob) create(obj, (CoroutineContinuation) obj2);
        Object unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
