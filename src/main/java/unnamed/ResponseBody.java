package unnamed;

import java.io.IOException;

/** An HTTP response's body (okhttp3.ResponseBody). */
public final class ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String string() throws IOException {
        return body.string();
    }

    /** The body's length in bytes, or -1 when unknown. */
    public long contentLength() {
        return body.contentLength();
    }

    public okio.BufferedSource source() {
        return body.source();
    }
}
