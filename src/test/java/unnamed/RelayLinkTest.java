package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.signal.libsignal.protocol.IdentityKeyPair;
import relay.RelayServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RelayLinkTest {
    private RelayServer relay;

    @After
    public void stop() throws Exception {
        ChatUploadManager.reset();
        if (relay != null) relay.stop();
    }

    private static void awaitState(UploadState state) throws InterruptedException {
        for (int i = 0; i < 200 && ChatUploadManager.uploadStateView.getValue() != state; i++) Thread.sleep(50);
        assertEquals(state, ChatUploadManager.uploadStateView.getValue());
    }

    /** A phone's socket on a plain client: its hello, then [first]; every frame the relay sends lands in [frames]. */
    private static WebSocket open(int port, TransportKey tk, BlockingQueue<byte[]> frames, byte[]... first) {
        return new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + port + "/ws").build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket ws, Response response) {
                        ws.send(ByteString.of(SocketListener.hello(tk, System.currentTimeMillis())));
                        for (byte[] frame : first) ws.send(ByteString.of(frame));
                    }

                    @Override
                    public void onMessage(WebSocket ws, ByteString bytes) {
                        frames.add(bytes.toByteArray());
                    }
                });
    }

    /** The relay's next answer to an 08 in [frames]: the public list as it gives it. */
    private static String nextList(BlockingQueue<byte[]> frames) throws InterruptedException {
        byte[] reply = frames.poll(10, TimeUnit.SECONDS);
        assertEquals(8, reply[0]);
        return new String(reply, 1, reply.length - 1, StandardCharsets.UTF_8);
    }

    @Test
    public void linkComesUpPublishesItsBundleAndComesBackAfterTheRelayRestarts() throws Exception {
        relay = new RelayServer(0, -1, null, null).start();
        int port = relay.port();
        String url = "http://127.0.0.1:" + port;
        IdentityKeyPair aliceId = IdentityKeyPair.generate();
        IdentityKeyPair bobId = IdentityKeyPair.generate();
        TransportKey aliceTk = TransportKey.generate();
        TransportKey bobTk = TransportKey.generate();
        PeerInfo aliceForBob = new PeerInfo("Alice", aliceId.getPublicKey(), aliceTk.publicBytes, Route.CODICE, true, null);
        PeerInfo bobForAlice = new PeerInfo("Bob", bobId.getPublicKey(), bobTk.publicBytes, Route.CODICE, true, null);

        ChatUploadManager.init(new AccountBackupData(aliceId, 1, aliceTk, "Alice", url, 24, List.of(bobForAlice), false));
        awaitState(UploadState.SU);

        // Bob, on a plain socket, asks the relay for Alice's bundle and builds a session from it.
        BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        WebSocket bob = open(port, bobTk, frames, ByteStrings.plus(new byte[]{4}, aliceTk.code));
        byte[] reply = frames.poll(10, TimeUnit.SECONDS);
        bob.close(1000, null);
        assertNotNull(reply);
        assertEquals(4, reply[0]);
        assertTrue(Arrays.equals(aliceTk.code, Arrays.copyOfRange(reply, 1, 17)));
        SecureChannel bobChannel = new SecureChannel(
                new AccountBackupData(bobId, 2, bobTk, "Bob", url, 24, List.of(aliceForBob), false), (a, b) -> { });
        bobChannel.processPreKeyBundle(aliceForBob, Arrays.copyOfRange(reply, 17, reply.length));
        assertTrue(bobChannel.hasSession(aliceForBob));

        relay.stop();
        awaitState(UploadState.GIU);
        relay = new RelayServer(port, -1, null, null).start();
        awaitState(UploadState.SU);
    }

    @Test
    public void thePublicListHoldsAnEntryOnlyWhileTheConnectionThatPublishedItIsOpen() throws Exception {
        relay = new RelayServer(0, -1, null, null).start();
        BlockingQueue<byte[]> carolFrames = new LinkedBlockingQueue<>();
        BlockingQueue<byte[]> daveFrames = new LinkedBlockingQueue<>();
        byte[] ask = {8};
        WebSocket carol = open(relay.port(), TransportKey.generate(), carolFrames, "\u0007{\"nome\":\"Carol\"}".getBytes(StandardCharsets.UTF_8), ask);
        assertEquals("[]", nextList(carolFrames)); // her 07 is in; the list leaves out the asker
        WebSocket dave = open(relay.port(), TransportKey.generate(), daveFrames, ask);
        assertEquals("[{\"nome\":\"Carol\"}]", nextList(daveFrames));

        carol.close(1000, null);
        String list = "";
        for (int i = 0; i < 100 && !list.equals("[]"); i++) {
            Thread.sleep(50);
            dave.send(ByteString.of(ask));
            list = nextList(daveFrames);
        }
        dave.close(1000, null);
        assertEquals("[]", list);
    }
}
