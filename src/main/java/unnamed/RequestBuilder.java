package unnamed;

import java.util.concurrent.ExecutorService;

import okhttp3.Dispatcher;
import okhttp3.Request;

/**
 * Two OkHttp parts under one name: a request being built (url, headers), and an HttpClient's
 * dispatcher, whose threads run the calls.
 */
public final class RequestBuilder {
    public final Request.Builder builder;
    public final Dispatcher dispatcher;

    public RequestBuilder(int kind) {
        this(new Request.Builder());
    }

    public RequestBuilder(Request.Builder builder) {
        this.builder = builder;
        this.dispatcher = null;
    }

    public RequestBuilder(Dispatcher dispatcher) {
        this.builder = null;
        this.dispatcher = dispatcher;
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** The dispatcher's thread pool. */
    public ExecutorService getExecutorService() {
        return dispatcher.executorService();
    }

    /** Starts a web socket upgrade call: OkHttp opens the socket of the call's callback. */
    public static void enqueue(RequestBuilder dispatcher, QueuedCall queued, Object unused1, Object unused2, int defaults) {
        queued.callback.webSocket.open(queued.call.client);
    }
}
