package unnamed;

import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * One attempt at the relay's web socket: the request, the listener and the upgrade key; OkHttp's
 * socket does the work once the upgrade call is started. Made by WebSocketClient.connect, it is
 * at once that client's newest socket.
 */
public final class WebSocketConnection {
    /** Web sockets run over HTTP/1.1 only. */
    public static final List<Protocol> SUPPORTED_PROTOCOLS = List.of(Protocol.HTTP_1_1);

    public final Object taskRunner;
    public final HttpRequest request;
    public final SocketListener listener;
    public final int pingIntervalMillis;
    public final int closeTimeoutMillis;
    public final int minimumDeflateSize;
    public final String key;
    public HttpCall call;
    public volatile WebSocket real;

    public WebSocketConnection(Object taskRunner, HttpRequest request, SocketListener listener, Random random,
                               int pingIntervalMillis, int closeTimeoutMillis, int minimumDeflateSize) {
        this.taskRunner = taskRunner;
        this.request = request;
        this.listener = listener;
        this.pingIntervalMillis = pingIntervalMillis;
        this.closeTimeoutMillis = closeTimeoutMillis;
        this.minimumDeflateSize = minimumDeflateSize;
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = ByteString.of(nonce).base64();
        listener.connection = this;
        listener.client.webSocket = this;
    }

    /** Hands the socket to OkHttp, which upgrades the request and reports to the listener. */
    public void open(HttpClient client) {
        OkHttpClient okHttp = client.okHttp();
        real = okHttp.newWebSocket(request.request, listener);
    }

    public boolean send(ByteString bytes) {
        WebSocket socket = real;
        return socket != null && socket.send(bytes);
    }

    public boolean close(int code, String reason) {
        WebSocket socket = real;
        return socket != null && socket.close(code, reason);
    }

    /** Reports a socket that cannot be opened to its listener. */
    public static void failWebSocket(WebSocketConnection webSocket, Exception e, int defaults) {
        webSocket.listener.onFailure(null, e, null);
    }
}
