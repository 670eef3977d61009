/*
 * Builds a ListenableFuture whose listener and state queries forward to an inner future from
 * CallbackToFutureAdapter. Subclasses complete that inner future through the completer captured
 * during construction. Only addListener, isCancelled and isDone are implemented here, so the
 * remaining Future methods fall to subclasses.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/**
 * A future that follows delegate (CameraX's FutureChain): delegate is made by androidx.concurrent's
 * CallbackToFutureAdapter and completer completes it.
 */
public abstract class ForwardingFutureBase implements ListenableFuture<Object> {
    public final ListenableFuture<Object> delegate;
    public ResultCallback completer;

    protected ForwardingFutureBase() {
        // getFuture runs this resolver immediately, so completer is set before the constructor
        // returns; the returned string only labels the future.
        delegate = CallbackToFutureAdapter.getFuture(c -> {
            completer = new ResultCallback(c);
            return "FutureChain[" + this + "]";
        });
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }
}
