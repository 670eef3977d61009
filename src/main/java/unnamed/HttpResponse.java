package unnamed;

import java.io.Closeable;

import okhttp3.Response;

/** An HTTP response (okhttp3.Response): its body, and closing it. */
public final class HttpResponse implements Closeable {
    public final Response response;
    public final ResponseBody body;
    /** Whether the status code is 2xx. */
    public final boolean successful;
    public final int code;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = response.body() != null ? new ResponseBody(response.body()) : null;
        this.successful = response.isSuccessful();
        this.code = response.code();
    }

    @Override
    public void close() {
        response.close();
    }
}
