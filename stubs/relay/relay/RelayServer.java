package relay;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.StatusCode;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;
import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.ecc.ECPublicKey;

/**
 * Stand-in for the mychat relay server (the real one can't be had): a program of its own on Jetty 12,
 * listening on 127.0.0.1 at the port given on its command line.
 * <pre>
 *   java relay.RelayServer PORT [--codice N --versione NAME --apk FILE]
 * </pre>
 * HTTP: GET /versione.json gives {"codice": N, "versione": NAME}, GET /mychat.apk the file FILE.
 * WebSocket at /ws, binary frames, first byte the type; addresses 16 bytes (first 16 bytes of SHA-256
 * of the transport public key), ids 8 bytes:
 * <ul>
 * <li>00 | publicBytes[33] | ts[8, big-endian ms] | sig[64]: hello, first frame; sig over publicBytes||ts
 * verified with libsignal, |now - ts| at most 10 minutes, else the socket is closed (1008). Frames before
 * it are ignored; the connection is then the address of publicBytes, and replaces an older one of it.</li>
 * <li>01 | to | id | sigType | ciphertext and 02 | peer | id: forwarded to `to`/`peer` with the sender's
 * address in its place; queued in memory while the addressee is offline or has not sent 0B yet.</li>
 * <li>03 | bundle JSON: the sender's prekey bundle (overwrites; answers the 04s that waited for it, and
 * goes as 04 to the online senders of a 0A that names it). It is dropped when its connection ends.</li>
 * <li>04 | peer: answered 04 | peer | bundle JSON, at once or when peer uploads one.</li>
 * <li>07 | entry JSON: the sender's public-list entry, kept while the connection that sent it is open
 * (the app has no frame that removes it, and sends it again on each connection while it is public).
 * 08: answered 08 | JSON array of the entries but the asker's own.</li>
 * <li>0A | N x peer: the sender's contact set, answered with a 04 for each of them with a bundle. 0B: ready; the frames queued for the sender go out in
 * order, later ones go straight to it.</li>
 * </ul>
 */
public final class RelayServer {
    private static final long HELLO_WINDOW_MS = 10 * 60 * 1000L;

    private final Server server = new Server();
    private final int codice;
    private final String versione;
    private final Path apk;

    // All state below is guarded by this.
    private final Map<String, Link> online = new HashMap<>();
    private final Map<String, List<byte[]>> queues = new HashMap<>();
    private final Map<String, byte[]> bundles = new HashMap<>();
    private final Map<String, Set<String>> bundleWaiters = new HashMap<>();
    private final Map<String, String> publicList = new LinkedHashMap<>();
    private final Map<String, Set<String>> contacts = new HashMap<>(); // 0A: who gets whose new bundle

    public RelayServer(int port, int codice, String versione, Path apk) {
        this.codice = codice;
        this.versione = versione;
        this.apk = apk;
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        WebSocketUpgradeHandler ws = WebSocketUpgradeHandler.from(server, container -> {
            container.setIdleTimeout(Duration.ofMinutes(10));
            container.setMaxBinaryMessageSize(16 * 1024 * 1024);
            container.addMapping("/ws", (request, response, callback) -> new Link());
        });
        ws.setHandler(new Http());
        server.setHandler(ws);
    }

    public static void main(String[] args) throws Exception {
        int codice = -1;
        String versione = null;
        Path apk = null;
        for (int i = 1; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--codice" -> codice = Integer.parseInt(args[i + 1]);
                case "--versione" -> versione = args[i + 1];
                case "--apk" -> apk = Path.of(args[i + 1]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        RelayServer relay = new RelayServer(Integer.parseInt(args[0]), codice, versione, apk).start();
        System.out.println("relay listening on http://127.0.0.1:" + relay.port());
        relay.server.join();
    }

    public RelayServer start() throws Exception {
        ECKeyPair.generate(); // loads libsignal's native library now, not during the first hello
        server.start();
        return this;
    }

    public void stop() throws Exception {
        server.stop();
    }

    /** The bound port (useful when started on port 0). */
    public int port() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** The two HTTP paths. */
    private final class Http extends Handler.Abstract {
        @Override
        public boolean handle(Request request, Response response, Callback callback) throws IOException {
            String path = Request.getPathInContext(request);
            byte[] body;
            String type;
            if (path.equals("/versione.json") && versione != null) {
                body = ("{\"codice\":" + codice + ",\"versione\":\"" + versione.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (path.equals("/mychat.apk") && apk != null) {
                body = Files.readAllBytes(apk);
                type = "application/vnd.android.package-archive";
            } else {
                return false;
            }
            response.getHeaders().put(HttpHeader.CONTENT_TYPE, type);
            response.getHeaders().put(HttpHeader.CONTENT_LENGTH, body.length);
            response.write(true, ByteBuffer.wrap(body), callback);
            return true;
        }
    }

    /** One WebSocket connection; its address is known after a valid hello. */
    public final class Link implements Session.Listener.AutoDemanding {
        Session session;
        String address;
        byte[] addressBytes;
        boolean ready;

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
        }

        @Override
        public void onWebSocketBinary(ByteBuffer payload, org.eclipse.jetty.websocket.api.Callback callback) {
            byte[] frame = new byte[payload.remaining()];
            payload.get(frame);
            callback.succeed();
            if (frame.length == 0) return;
            if (address == null) {
                if (frame[0] == 0) hello(frame);
                return;
            }
            synchronized (RelayServer.this) {
                receive(this, frame);
            }
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            gone();
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            gone(); // a dropped connection: its address is offline, frames for it queue again
        }

        private void gone() {
            synchronized (RelayServer.this) {
                // The app makes its prekeys per run: a bundle goes with its connection, so a bundle
                // request waits for the peer's next run instead of building on dead keys. The app has
                // no frame that takes its public-list entry off, and sends 07 on each connection while
                // it is public: the entry goes with its connection too.
                if (address != null && online.remove(address, this)) {
                    bundles.remove(address);
                    publicList.remove(address);
                }
            }
        }

        private void hello(byte[] frame) {
            try {
                if (frame.length != 1 + 33 + 8 + 64) throw new IllegalArgumentException("hello length");
                byte[] publicBytes = Arrays.copyOfRange(frame, 1, 34);
                long ts = ByteBuffer.wrap(frame, 34, 8).getLong();
                boolean ok = new ECPublicKey(publicBytes).verifySignature(
                        Arrays.copyOfRange(frame, 1, 42), Arrays.copyOfRange(frame, 42, 106));
                if (!ok || Math.abs(System.currentTimeMillis() - ts) > HELLO_WINDOW_MS) {
                    throw new IllegalArgumentException("hello refused");
                }
                addressBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(publicBytes), 16);
            } catch (Exception e) {
                session.close(StatusCode.POLICY_VIOLATION, "bad hello", org.eclipse.jetty.websocket.api.Callback.NOOP);
                return;
            }
            synchronized (RelayServer.this) {
                address = hex(addressBytes);
                Link old = online.put(address, this);
                if (old != null) {
                    publicList.remove(address); // the replaced connection's entry; the new one sends its own 07
                    old.session.close(StatusCode.NORMAL, "replaced", org.eclipse.jetty.websocket.api.Callback.NOOP);
                }
            }
        }

        void send(byte[] frame) {
            session.sendBinary(ByteBuffer.wrap(frame), org.eclipse.jetty.websocket.api.Callback.NOOP);
        }
    }

    private static String hex(byte[] address) {
        return HexFormat.of().formatHex(address);
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) n += p.length;
        byte[] out = new byte[n];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }

    /** Sends to the address's ready connection, else keeps the frame for its 0B. */
    private void deliver(String to, byte[] frame) {
        Link link = online.get(to);
        if (link != null && link.ready) {
            link.send(frame);
        } else {
            queues.computeIfAbsent(to, k -> new ArrayList<>()).add(frame);
        }
    }

    private void receive(Link from, byte[] frame) {
        switch (frame[0]) {
            case 0x01, 0x02 -> {
                if (frame.length < (frame[0] == 0x01 ? 26 : 25)) return;
                String to = hex(Arrays.copyOfRange(frame, 1, 17));
                byte[] out = frame.clone();
                System.arraycopy(from.addressBytes, 0, out, 1, 16);
                deliver(to, out);
            }
            case 0x03 -> {
                byte[] bundle = Arrays.copyOfRange(frame, 1, frame.length);
                bundles.put(from.address, bundle);
                Set<String> waiters = bundleWaiters.remove(from.address);
                if (waiters != null) {
                    for (String waiter : waiters) deliver(waiter, concat(new byte[]{4}, from.addressBytes, bundle));
                }
                // Contacts online with a session on the sender's former keys get the new bundle too.
                for (Map.Entry<String, Set<String>> e : contacts.entrySet()) {
                    Link peer = online.get(e.getKey());
                    if (peer != null && peer != from && e.getValue().contains(from.address) && (waiters == null || !waiters.contains(e.getKey()))) {
                        peer.send(concat(new byte[]{4}, from.addressBytes, bundle));
                    }
                }
            }
            case 0x04 -> {
                if (frame.length < 17) return;
                byte[] peer = Arrays.copyOfRange(frame, 1, 17);
                byte[] bundle = bundles.get(hex(peer));
                if (bundle != null) {
                    from.send(concat(new byte[]{4}, peer, bundle));
                } else {
                    bundleWaiters.computeIfAbsent(hex(peer), k -> new HashSet<>()).add(from.address);
                }
            }
            case 0x07 -> publicList.put(from.address, new String(frame, 1, frame.length - 1, StandardCharsets.UTF_8));
            case 0x08 -> {
                StringBuilder list = new StringBuilder("[");
                for (Map.Entry<String, String> e : publicList.entrySet()) {
                    if (e.getKey().equals(from.address)) continue;
                    if (list.length() > 1) list.append(',');
                    list.append(e.getValue());
                }
                from.send(concat(new byte[]{8}, list.append(']').toString().getBytes(StandardCharsets.UTF_8)));
            }
            case 0x0A -> {
                Set<String> set = new HashSet<>();
                for (int at = 1; at + 16 <= frame.length; at += 16) {
                    set.add(hex(Arrays.copyOfRange(frame, at, at + 16)));
                }
                contacts.put(from.address, set);
                // A contact's keys may have changed while the sender was away: their bundles now.
                for (String peer : set) {
                    byte[] bundle = bundles.get(peer);
                    if (bundle != null) from.send(concat(new byte[]{4}, HexFormat.of().parseHex(peer), bundle));
                }
            }
            case 0x0B -> {
                List<byte[]> queued = queues.remove(from.address);
                if (queued != null) {
                    for (byte[] f : queued) from.send(f);
                }
                from.ready = true;
            }
            default -> { }
        }
    }
}
