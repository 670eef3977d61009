package unnamed;

import java.io.Closeable;

import okhttp3.Response;

/** An HTTP response (okhttp3.Response): its body, and closing it. */
public final class HttpResponse implements Closeable {
    public final Response response;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = response.body() != null ? new ResponseBody(response.body()) : null;
    }

    @Override
    public void close() {
        response.close();
    }
}
