package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import org.signal.libsignal.protocol.InvalidKeyException;

/**
 * The events of one relay socket. On open it proves the account's address with the hello frame,
 * marks the link up and publishes; each binary frame goes to ChatUploadManager by its type byte;
 * when the socket closes or fails the link goes down and a reconnect is scheduled. Events of a
 * socket that is no longer its client's newest one are ignored.
 */
public final class SocketListener extends WebSocketListener {
    public final int kind;
    public final WebSocketClient client;
    public volatile WebSocketConnection connection;

    public SocketListener(int kind, WebSocketClient client) {
        this.kind = kind;
        this.client = client;
    }

    private boolean stale() {
        return client.stopped.get() || client.webSocket != connection;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (stale()) {
            webSocket.close(1000, null);
            return;
        }
        connection.real = webSocket;
        webSocket.send(ByteString.of(hello(client.transportKey, System.currentTimeMillis())));
        client.connected = true;
        client.reconnectAttempts = 0;
        client.listener.setSyncing(true);
    }

    /** 00 | transport public key | time in ms, big-endian | signature of key and time. */
    public static byte[] hello(TransportKey key, long now) {
        byte[] signed = ByteBuffer.allocate(key.publicBytes.length + 8).put(key.publicBytes).putLong(now).array();
        try {
            return ByteStrings.plus(ByteStrings.plus(new byte[]{0}, signed), key.sign(signed));
        } catch (InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (stale()) return;
        byte[] f = bytes.toByteArray();
        if (f.length == 0) return;
        switch (f[0]) {
            case 0x01:
                // 01 | from[16] | id[8] | message type | ciphertext
                if (f.length > 26) {
                    client.listener.onRelayFrame(Arrays.copyOfRange(f, 1, 17), Arrays.copyOfRange(f, 17, 25),
                            f[25] & 0xFF, Arrays.copyOfRange(f, 26, f.length));
                }
                break;
            case 0x02:
                // 02 | from[16] | id[8]: a file complete on that phone
                if (f.length >= 25) {
                    client.listener.onFileComplete(Arrays.copyOfRange(f, 1, 17), Arrays.copyOfRange(f, 17, 25));
                }
                break;
            case 0x04:
                // 04 | peer[16] | bundle JSON
                if (f.length > 17) {
                    client.listener.onBundle(Arrays.copyOfRange(f, 1, 17), Arrays.copyOfRange(f, 17, f.length));
                }
                break;
            case 0x08:
                // 08 | JSON array of public-list entries
                client.listener.onPublicList(Arrays.copyOfRange(f, 1, f.length));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        down();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        down();
    }

    private void down() {
        if (stale()) return;
        client.connected = false;
        client.listener.setSyncing(false);
        client.scheduleReconnect();
    }
}
