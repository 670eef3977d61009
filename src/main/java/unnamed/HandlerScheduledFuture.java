/*
 * A one-shot RunnableScheduledFuture around a Callable that falls due at an absolute wall-clock
 * time in milliseconds. The constructor wraps this object, the Handler and the Callable in a
 * CallableTask and turns that into a FutureHolder with FileUtils.toFuture. Cancellation,
 * completion and result queries go through that holder. run() calls the Callable once and passes
 * its value or exception to the ResultCallback held in result, if one is present.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final FutureHolder future;
    public final AtomicReference<ResultCallback> result = new AtomicReference<>(null);
    public final Callable task;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis, so a change to the wall clock
     * also shifts the remaining delay.
     */
    public final long triggerTime;

    public HandlerScheduledFuture(Handler handler, long j, Callable callable) {
        this.triggerTime = j;
        this.task = callable;
        this.future = FileUtils.toFuture(new CallableTask(this, handler, callable, 11, false));
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        // The earlier due time sorts first. Both delays are sampled at the moment of comparison,
        // so the ordering between two of these futures stays stable while they wait.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), delayed.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Goes negative once the trigger time has passed. Example: a trigger 5000 ms ahead gives
        // 5000 in MILLISECONDS and 5 in SECONDS.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // getAndSet(null) consumes the callback, so repeated or concurrent run calls run the task
        // at most once per stored callback. With no callback present, run does nothing.
        ResultCallback callback = this.result.getAndSet(null);
        if (callback != null) {
            try {
                callback.set(this.task.call());
                return;
            } catch (Exception e) {
                callback.setException(e);
                return;
            }
        }
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(j, timeUnit);
    }
}
