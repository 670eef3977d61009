package unnamed;

/** A call waiting for the dispatcher, with the handler of its answer. */
public final class QueuedCall {
    public final HttpCall call;
    public final CallbackAdapter callback;

    public QueuedCall(HttpCall call, CallbackAdapter callback) {
        this.call = call;
        this.callback = callback;
    }
}
