package unnamed;

import okhttp3.Headers;
import okhttp3.Request;

/** A built request: the OkHttp request and its headers. */
public final class HttpRequest {
    public final Request request;
    public final Headers headers;

    public HttpRequest(RequestBuilder builder) {
        this.request = builder.builder.build();
        this.headers = request.headers();
    }

    public RequestBuilder newBuilder() {
        return new RequestBuilder(request.newBuilder());
    }
}
