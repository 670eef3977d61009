/*
 * Passes a value or a failure on to the wrapped Completer, which settles the future it belongs to.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The completer of a future: hands to androidx.concurrent's CallbackToFutureAdapter.Completer. */
public final class ResultCallback {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public ResultCallback(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    /**
     * Returns true only when this call settled the future; it returns false if the future was
     * already done or cancelled.
     */
    public boolean set(Object value) {
        return completer.set(value);
    }

    public boolean setException(Throwable t) {
        return completer.setException(t);
    }
}
