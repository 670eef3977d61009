package unnamed;

/** The answer handler of a web socket's upgrade call: the socket and the upgrade request. */
public final class CallbackAdapter {
    public final int kind;
    public final WebSocketConnection webSocket;
    public final HttpRequest request;

    public CallbackAdapter(int kind, WebSocketConnection webSocket, HttpRequest request) {
        this.kind = kind;
        this.webSocket = webSocket;
        this.request = request;
    }

    /** The camera pipeline's lazy handler builder (TimedTaskRunner, a library copy). */
    public ActionCallback block;

    public CallbackAdapter(ActionCallback block, int kind) {
        this(kind, null, null);
        this.block = block;
    }
}
