package unnamed;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;

/**
 * The resolver of a HandlerScheduledFuture's future (kind 11): it hands the completer to the
 * scheduled future, which completes it when it runs.
 */
public final class CallableTask implements CallbackToFutureAdapter.Resolver<Object> {
    public final HandlerScheduledFuture owner;
    public final Handler handler;
    public final Callable callable;
    public final int kind;
    public final boolean flag;

    public CallableTask(HandlerScheduledFuture owner, Handler handler, Callable callable, int kind, boolean flag) {
        this.owner = owner;
        this.handler = handler;
        this.callable = callable;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        owner.result.set(new ResultCallback(completer));
        return null;
    }
}
