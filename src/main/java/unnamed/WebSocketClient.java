/*
 * Keeps one WebSocket connection to the base URL's /ws endpoint and writes binary frames over it,
 * each starting with a one-byte type tag. connect rewrites the scheme to ws or wss, builds the
 * handshake request on a client derived from the shared one, and queues it, with socket events
 * going to a SocketListener that holds this client. Writes are refused while connected is false,
 * and connect sets it to false before each attempt. Once stopped is set, connect and
 * scheduleReconnect do nothing, and scheduleReconnect otherwise retries after an exponential
 * back-off on a daemon thread.
 */
package unnamed;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;
import okhttp3.Protocol;

public final class WebSocketClient {
    public final String baseUrl;
    public final ChatUploadManager listener;
    public final TransportKey transportKey;
    public final AtomicBoolean stopped;
    public final HttpClient client;

    public volatile WebSocketConnection webSocket;
    public volatile boolean connected;
    public volatile int reconnectAttempts;

    public WebSocketClient(String baseUrl, TransportKey transportKey, ChatUploadManager listener) {
        this.baseUrl = baseUrl;
        this.transportKey = transportKey;
        this.listener = listener;
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.pingIntervalMillis = TimeUtils.checkDuration("interval", 25L, TimeUnit.SECONDS);
        builder.connectTimeoutMillis = TimeUtils.checkDuration("timeout", 15L, TimeUnit.SECONDS);
        builder.readTimeoutMillis = TimeUtils.checkDuration("timeout", 0L, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure = true;
        this.client = new HttpClient(builder);
        this.stopped = new AtomicBoolean(false);
    }

    public final void connect() {
        if (this.stopped.get()) return;
        // From this point send refuses to write, because it checks this flag first.
        this.connected = false;
        String wsBase = StringReplacer.replace(StringReplacer.replace(StringTrimmer.trimEnd(this.baseUrl, '/'), "https://", "wss://"), "http://", "ws://");
        RequestBuilder requestBuilder = new RequestBuilder(15);
        requestBuilder.url(wsBase.concat("/ws"));
        HttpRequest request = new HttpRequest(requestBuilder);
        HttpClient client = this.client;
        SocketListener socketListener = new SocketListener(26, this);
        int pingInterval = client.pingIntervalMillis;
        int minimumDeflateSize = client.minWebSocketMessageToCompress;
        WebSocketConnection webSocket = new WebSocketConnection(client.taskRunner, request, socketListener, new Random(), pingInterval, client.webSocketCloseTimeout, minimumDeflateSize);
        // A Sec-WebSocket-Extensions header set by the caller fails the socket with a
        // ProtocolException instead of connecting, since the handshake below sets that header
        // itself. The failed socket is still stored in webSocket.
        if (((Headers) request.headers).get("Sec-WebSocket-Extensions") != null) {
            WebSocketConnection.failWebSocket(webSocket, new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), 6);
        } else {
            // copy of the client's configuration used for the upgrade call
            HttpClientBuilder builder = new HttpClientBuilder();
            builder.dispatcher = client.dispatcher;
            builder.connectionPool = client.connectionPool;
            CollectionUtils.addAll(client.interceptors, builder.interceptors);
            CollectionUtils.addAll(client.networkInterceptors, builder.networkInterceptors);
            builder.eventListenerFactory = client.eventListenerFactory;
            builder.retryOnConnectionFailure = client.retryOnConnectionFailure;
            builder.authenticator = client.authenticator;
            builder.followRedirects = client.followRedirects;
            builder.followSslRedirects = client.followSslRedirects;
            builder.cookieJar = client.cookieJar;
            builder.cache = client.cache;
            builder.dns = client.dns;
            builder.proxy = client.proxy;
            builder.proxySelector = client.proxySelector;
            builder.proxyAuthenticator = client.proxyAuthenticator;
            builder.socketFactory = client.socketFactory;
            builder.sslSocketFactory = client.sslSocketFactory;
            builder.connectionSpecs = client.connectionSpecs;
            builder.protocols = client.protocols;
            builder.hostnameVerifier = client.hostnameVerifier;
            builder.certificatePinner = client.certificatePinner;
            builder.callTimeoutMillis = client.callTimeoutMillis;
            builder.connectTimeoutMillis = client.connectTimeoutMillis;
            builder.readTimeoutMillis = client.readTimeoutMillis;
            builder.writeTimeoutMillis = client.writeTimeoutMillis;
            builder.pingIntervalMillis = pingInterval;
            builder.minWebSocketMessageToCompress = minimumDeflateSize;
            builder.webSocketCloseTimeout = client.webSocketCloseTimeout;
            builder.routeDatabase = client.routeDatabase;
            builder.taskRunner = client.taskRunner;
            // Replaces the event listener factory that was copied from the client a few lines
            // above.
            builder.eventListenerFactory = new EventListenerFactory(10);
            ArrayList protocols = new ArrayList<>(WebSocketConnection.SUPPORTED_PROTOCOLS);
            Protocol priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
            // The protocol list must include h2_prior_knowledge or http/1.1, may hold
            // h2_prior_knowledge only on its own, and may not hold http/1.0 or null. On any
            // rejection, connect returns before storing the socket.
            if (!protocols.contains(priorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
                EventListenerFactory.rejectProtocols(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ");
                return;
            }
            if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
                EventListenerFactory.rejectProtocols(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                return;
            }
            if (protocols.contains(Protocol.HTTP_1_0)) {
                EventListenerFactory.rejectProtocols(protocols, "protocols must not contain http/1.0: ");
                return;
            }
            if (protocols.contains(null)) {
                Checks.throwIllegalArgument("protocols must not contain null");
                return;
            }
            // SPDY_3 is dropped, and if the list then differs from the copied one, the copied
            // route database is not carried over.
            protocols.remove(Protocol.SPDY_3);
            if (!protocols.equals(builder.protocols)) {
                builder.routeDatabase = null;
            }
            builder.protocols = Collections.unmodifiableList(protocols);
            HttpClient upgradeClient = new HttpClient(builder);
            RequestBuilder upgradeBuilder = request.newBuilder();
            // These are the RFC 6455 version 13 handshake headers, with the key taken from the
            // socket object and permessage-deflate offered as the only extension.
            upgradeBuilder.header("Upgrade", "websocket");
            upgradeBuilder.header("Connection", "Upgrade");
            upgradeBuilder.header("Sec-WebSocket-Key", webSocket.key);
            upgradeBuilder.header("Sec-WebSocket-Version", "13");
            upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
            HttpRequest upgradeRequest = new HttpRequest(upgradeBuilder);
            HttpCall call = new HttpCall(upgradeClient, upgradeRequest, true);
            // The socket keeps a reference to the call it is opened through.
            webSocket.call = call;
            CallbackAdapter callback = new CallbackAdapter(16, webSocket, upgradeRequest);
            // The executed flag allows one enqueue per call, and a second attempt goes to
            // Checks.throwIllegalState.
            if (!call.executed.compareAndSet(false, true)) {
                Checks.throwIllegalState("Already Executed");
                return;
            }
            call.callStackTrace = PlatformSupport.current.captureStackTrace();
            RequestBuilder dispatcher = upgradeClient.dispatcher;
            QueuedCall queuedCall = new QueuedCall(call, callback);
            RequestBuilder.enqueue(dispatcher, queuedCall, null, null, 6);
        }
        this.webSocket = webSocket;
    }

    public final boolean send(byte[] data) {
        if (!this.connected) return false;
        WebSocketConnection ws = this.webSocket;
        // Returns false when not connected or when there is no socket; otherwise it returns the
        // socket's own send result.
        return (ws != null) && ws.send(ByteStringFactory.of(data));
    }

    public final boolean sendData(int transferId, byte[] aesKey, byte[] fileNonce, byte[] data) {
        // Frame layout: byte 0 is tag 1, aesKey starts at 1 and fileNonce at 17, which leaves them
        // 16 and 8 bytes. Byte 25 holds the low 8 bits of transferId, so 300 becomes 44. Data
        // starts at 26, so 100 data bytes make a 126-byte frame.
        byte[] frame = new byte[26 + data.length];
        frame[0] = 1;
        ByteStrings.copyInto(aesKey, frame, 1, 0, 0, 12);
        ByteStrings.copyInto(fileNonce, frame, 17, 0, 0, 12);
        frame[25] = (byte) transferId;
        ByteStrings.copyInto(data, frame, 26, 0, 0, 12);
        return send(frame);
    }

    public final void sendPair(byte[] aesKey, byte[] fileNonce) {
        // Uses the same header with tag 2 but no transferId or payload, giving 1 + 16 + 8 = 25
        // bytes; the send result is discarded.
        byte[] frame = new byte[25];
        frame[0] = 2;
        ByteStrings.copyInto(aesKey, frame, 1, 0, 0, 12);
        ByteStrings.copyInto(fileNonce, frame, 17, 0, 0, 12);
        send(frame);
    }

    // frame type 10 followed by one 16-byte slot per entry
    public final void sendBatch(ArrayList<byte[]> ids) {
        // An empty list yields a one-byte frame, and an id shorter than 16 bytes leaves zero
        // padding in its slot.
        byte[] frame = new byte[(ids.size() * 16) + 1];
        frame[0] = 10;
        int idx = 1;
        for (byte[] raw : ids) {
            ByteStrings.copyInto(raw, frame, idx, 0, 0, 12);
            idx += 16;
        }
        send(frame);
    }

    public final void sendMessage(byte[] data) {
        // Prefixes tag 4 to the data, and the send result is discarded.
        send(ByteStrings.plus(new byte[]{4}, data));
    }

    public final void scheduleReconnect() {
        if (this.stopped.get()) return;
        // The delay doubles from 1 s with each attempt and stops growing after five attempts.
        // Attempts 0, 1 and 3 give 1000, 2000 and 8000 ms, and from attempt 5 on, 1000 << 5 =
        // 32000 is capped to 30000 ms.
        int shift = Math.min(this.reconnectAttempts, 5);
        long delay = Math.min(30000L, 1000L << shift);
        this.reconnectAttempts++;
        Thread reconnectThread = new Thread(new ReconnectTask(delay, this));
        // As a daemon thread it does not keep the JVM from exiting.
        reconnectThread.setDaemon(true);
        reconnectThread.start();
    }
}
