package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** CallbackToFutureAdapter's Completer under the name HandlerScheduledFuture keeps. */
public final class ResultCallback {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public ResultCallback(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean set(Object value) {
        return completer.set(value);
    }

    public boolean setException(Throwable error) {
        return completer.setException(error);
    }
}
