package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** One call of a client for a request; it may be started once. */
public final class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;
    public final boolean forWebSocket;
    public final AtomicBoolean executed = new AtomicBoolean(false);
    public Object callStackTrace;

    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
    }

    /** Runs the call now (OkHttp's Call.execute). */
    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.okHttp().newCall(request.request).execute());
    }
}
