/*
 * Chains one asynchronous step. run() waits for pendingFuture, passes its value to function, and
 * records the returned task in runningFuture. The inherited delegate and completer carry the final
 * outcome. run() ends in a finally block that clears the inputs and opens doneLatch, and get()
 * waits on that latch before it consults runningFuture. cancel() hands its interrupt flag to run()
 * through the one-slot resultQueue, so a step that appears after cancellation is cancelled the
 * same way.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends ForwardingFutureBase implements Runnable {
    public AsyncTransform function;
    public ListenableTask pendingFuture;
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    /**
     * Capacity one: it holds the mayInterruptIfRunning flag from cancel() until run() takes it for
     * a step that was created after cancellation.
     */
    public final LinkedBlockingQueue resultQueue = new LinkedBlockingQueue(1);
    /**
     * run() writes this field and cancel() and get() read it from other threads; volatile makes
     * the write visible to them.
     */
    public volatile ListenableTask runningFuture = null;

    public ChainedFuture(AsyncTransform function, ListenableTask future) {
        this.function = function;
        future.getClass();
        this.pendingFuture = future;
    }

    /**
     * Keeps retrying take() after interrupts. Before returning or rethrowing it restores the
     * thread's interrupt status, so the interrupt is deferred rather than lost.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean z = false;
        while (true) {
            try {
                Object take = queue.take();
                if (z) {
                    Thread.currentThread().interrupt();
                }
                return take;
            } catch (InterruptedException unused) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        // Only a call that actually cancels delegate goes on to publish the flag and cancel the
        // inner tasks.
        if (!delegate.cancel(z)) {
            return false;
        }
        boolean z2 = false;
        while (true) {
            try {
                // put blocks while the slot is full. An interrupt during the wait is remembered
                // and re-asserted after the loop, so the hand-off still completes.
                this.resultQueue.put(Boolean.valueOf(z));
                break;
            } catch (InterruptedException unused) {
                z2 = true;
            } catch (Throwable th) {
                if (z2) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (z2) {
            Thread.currentThread().interrupt();
        }
        // Cancels whichever stage is still referenced; run() nulls pendingFuture when it finishes.
        ListenableTask future = this.pendingFuture;
        if (future != null) {
            future.cancel(z);
        }
        ListenableTask future2 = this.runningFuture;
        if (future2 != null) {
            future2.cancel(z);
        }
        return true;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            // All waits use nanoseconds so the remaining budget can shrink by the measured elapsed
            // time. Example: 2 SECONDS becomes 2,000,000,000 ns, and if pendingFuture takes 0.5 s,
            // 1,500,000,000 ns remain for the latch.
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            if (unit != timeUnit) {
                timeout = timeUnit.convert(timeout, unit);
                unit = timeUnit;
            }
            ListenableTask future = this.pendingFuture;
            if (future != null) {
                long nanoTime = System.nanoTime();
                future.get(timeout, unit);
                // Math.max keeps a negative elapsed reading from enlarging the budget.
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long nanoTime2 = System.nanoTime();
            // The latch opens only in run()'s finally block, so runningFuture is settled by the
            // time it is read below.
            if (!this.doneLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - nanoTime2);
            ListenableTask future2 = this.runningFuture;
            if (future2 != null) {
                future2.get(timeout, unit);
            }
        }
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final void run() {
        try {
            Object input;
            try {
                // Lets the checked catch below compile; the call may still throw it.
                if (false) {
                    throw (ExecutionException) null;
                }
                input = HexUtils.getUninterruptibly(this.pendingFuture);
            } catch (CancellationException unused) {
                cancel(false);
                return;
            } catch (ExecutionException e2) {
                Throwable cause = e2.getCause();
                ResultCallback resultCallback = this.completer;
                if (resultCallback != null) {
                    resultCallback.setException(cause);
                }
                return;
            }
            ListenableTask transformed = this.function.apply(input);
            // The step is published before the cancellation check, so a cancel() arriving from now
            // on can also reach it through runningFuture.
            this.runningFuture = transformed;
            if (this.delegate.isCancelled()) {
                // If delegate was cancelled, this waits for the flag cancel() puts in resultQueue
                // and cancels the new step with that same flag.
                transformed.cancel(((Boolean) takeUninterruptibly(this.resultQueue)).booleanValue());
                this.runningFuture = null;
            } else {
                transformed.addListener(new ListenerTask(5, this, transformed, false), InlineExecutor.instance());
            }
        } catch (UndeclaredThrowableException e3) {
            Throwable th = e3.getCause();
            ResultCallback resultCallback2 = this.completer;
            if (resultCallback2 != null) {
                resultCallback2.setException(th);
            }
        } catch (Exception e4) {
            ResultCallback resultCallback3 = this.completer;
            if (resultCallback3 != null) {
                resultCallback3.setException(e4);
            }
        } catch (Error e5) {
            ResultCallback resultCallback4 = this.completer;
            if (resultCallback4 != null) {
                resultCallback4.setException(e5);
            }
        } finally {
            // cancel() and get() treat the cleared pendingFuture as nothing left to wait on.
            this.function = null;
            this.pendingFuture = null;
            // Counted down on every exit path, including the early returns, so get() can pass the
            // latch once run() ends.
            this.doneLatch.countDown();
        }
    }

    @Override
    public final Object get() {
        try {
            if (!this.delegate.isDone()) {
                ListenableTask future = this.pendingFuture;
                if (future != null) {
                    future.get();
                }
                this.doneLatch.await();
                ListenableTask future2 = this.runningFuture;
                if (future2 != null) {
                    future2.get();
                }
            }
            return this.delegate.get();
        } catch (Throwable thrown) {
            // Checked exceptions such as ExecutionException and InterruptedException leave
            // undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
