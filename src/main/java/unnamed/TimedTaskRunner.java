/*
 * Bundles the scopes, dispatchers and executor used for background work, plus two values that are
 * built lazily. runWithTimeout blocks the caller while a TimeoutBlock for the given function and
 * timeout runs on the I/O dispatcher.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class TimedTaskRunner {
    public final TaskScope primaryScope;
    public final TaskScope secondaryScope;
    public final TaskDispatcher ioDispatcher;
    public final TaskDispatcher defaultDispatcher;
    public final Executor executor;
    public final TaskDispatcher mainDispatcher;

    public final LazyValue lazyHandler;
    public final LazyValue lazyCallbackHandler;

    public TimedTaskRunner(TaskScope primaryScope, TaskScope secondaryScope, Executor executor, TaskDispatcher ioDispatcher, Executor executor2, TaskDispatcher defaultDispatcher, Executor executor3, TaskDispatcher mainDispatcher, ActionCallback actionCallback, ValueProvider valueProvider) {
        // Missing scopes fail here with NullPointerException rather than at first use.
        primaryScope.getClass();
        secondaryScope.getClass();
        this.primaryScope = primaryScope;
        this.secondaryScope = secondaryScope;
        this.ioDispatcher = ioDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.executor = executor3;
        this.mainDispatcher = mainDispatcher;
        // Neither lazy value is created until its getValue is first called.
        this.lazyHandler = new LazyValue(new CallbackAdapter(actionCallback, 3));
        this.lazyCallbackHandler = new LazyValue(new DeferredActionRunner(23, valueProvider));
    }

    public final Handler getHandler() {
        return (Handler) this.lazyHandler.getValue();
    }

    public final Object runWithTimeout(long timeout, ValueFunction valueFunction) {
        try {
            // Lets the checked catch below compile; the call may still throw it.
            if (false) {
                throw (InterruptedException) null;
            }
            return ValueEquality.blockOn(this.ioDispatcher, new TimeoutBlock(this, valueFunction, timeout, null));
        } catch (InterruptedException unused) {
            return null;
        }
    }
}
