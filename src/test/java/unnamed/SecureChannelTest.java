/*
 * Checks a Signal session set up from the prekey bundle that Bob's side publishes. bobPublishes
 * puts Bob's account, cipher and socket client into ChatUploadManager's static fields, over a
 * WebSocket that only records binary sends. The bundle is the frame that starts with 0x03, without
 * that byte. Alice processes it and encrypts a message, and Bob's cipher must decrypt it. A
 * contact stored under Bob's name with another identity key must make processPreKeyBundle throw
 * SecurityException and leave no session.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.message.CiphertextMessage;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureChannelTest {
    /**
     * One relay address for every account, for the client and for the request URL.
     */
    private static final String RELAY = "http://127.0.0.1:9";

    @After
    public void endSession() {
        // bobPublishes writes ChatUploadManager's static account, cipher and socket client, so
        // reset runs after each test to keep them from reaching the next one.
        ChatUploadManager.reset();
    }

    private static AccountBackupData account(IdentityKeyPair id, TransportKey tk, String name, PeerInfo contact) {
        // Only the identity, transport key, name and single contact differ between Alice, Bob and
        // Carol; every other argument is the same for all of them.
        return new AccountBackupData(id, 7, tk, name, RELAY, 24, List.of(contact), false);
    }

    /** Bob's session runs on a socket that keeps what it is sent; the link comes up. */
    private static List<byte[]> bobPublishes(AccountBackupData bob) {
        List<byte[]> sent = new ArrayList<>();
        ChatUploadManager.account = bob;
        // Bob's cipher is kept in the static field, and the test later decrypts Alice's message
        // with it.
        ChatUploadManager.signalCipher = new SecureChannel(bob, (a, b) -> { });
        WebSocketClient client = new WebSocketClient(RELAY, bob.transportKeyPair, ChatUploadManager.INSTANCE);
        RequestBuilder request = new RequestBuilder(15);
        request.url(RELAY + "/ws");
        new WebSocketConnection(null, new HttpRequest(request), new SocketListener(26, client), new Random(), 0, 0, 0).real =
                new WebSocket() {
                    public Request request() { return null; }
                    public long queueSize() { return 0; }
                    public boolean send(String text) { return false; }
                    // Each binary send is copied into sent, and List.add returning true reports
                    // the send as done.
                    public boolean send(ByteString bytes) { return sent.add(bytes.toByteArray()); }
                    public boolean close(int code, String reason) { return true; }
                    public void cancel() { }
                };
        client.connected = true;
        ChatUploadManager.socketClient = client;
        // The caller reads sent as soon as this returns and expects a bundle frame in it, so the
        // publishing must happen during these calls.
        ChatUploadManager.INSTANCE.setSyncing(true);
        return sent;
    }

    @Test
    public void sessionFromTheFetchedBundleCarriesAMessageAndAnotherKeyIsRefused() throws Exception {
        IdentityKeyPair aliceId = IdentityKeyPair.generate();
        IdentityKeyPair bobId = IdentityKeyPair.generate();
        TransportKey aliceTk = TransportKey.generate();
        TransportKey bobTk = TransportKey.generate();
        PeerInfo aliceForBob = new PeerInfo("Alice", aliceId.getPublicKey(), aliceTk.publicBytes, Route.CODICE, true, null);
        PeerInfo bobForAlice = new PeerInfo("Bob", bobId.getPublicKey(), bobTk.publicBytes, Route.CODICE, true, null);

        byte[] bundle = null;
        for (byte[] frame : bobPublishes(account(bobId, bobTk, "Bob", aliceForBob))) {
            // If several frames start with 0x03, the last one wins; for example, [0x03, a, b]
            // gives the bundle [a, b].
            if (frame[0] == 0x03) bundle = Arrays.copyOfRange(frame, 1, frame.length);
        }
        assertNotNull(bundle);

        SecureChannel alice = new SecureChannel(account(aliceId, aliceTk, "Alice", bobForAlice), (a, b) -> { });
        alice.processPreKeyBundle(bobForAlice, bundle);
        assertTrue(alice.hasSession(bobForAlice));
        LocalizedText<Integer, byte[]> sealed = alice.encrypt2(bobForAlice, "ciao".getBytes(Charsets.UTF_8));
        // The first message of a fresh libsignal session is a PreKey message.
        assertEquals(CiphertextMessage.PREKEY_TYPE, (int) sealed.first);
        byte[] opened = ChatUploadManager.signalCipher.decrypt(aliceForBob, sealed.first, sealed.second);
        assertArrayEquals("ciao".getBytes(Charsets.UTF_8), opened);

        // Bob's address stored with another identity key: the bundle is refused and no session made.
        PeerInfo notBob = new PeerInfo("Bob", IdentityKeyPair.generate().getPublicKey(), bobTk.publicBytes, Route.CODICE, true, null);
        SecureChannel carol = new SecureChannel(account(IdentityKeyPair.generate(), TransportKey.generate(), "Carol", notBob), (a, b) -> { });
        try {
            carol.processPreKeyBundle(notBob, bundle);
            fail("a bundle with another identity key was accepted");
        } catch (SecurityException e) {
            // Only the start of the message is fixed, so any text after it may vary.
            assertTrue(e.getMessage().startsWith("La chiave di Bob non è quella che hai in rubrica."));
        }
        // A refused bundle must not leave a partial session behind.
        assertFalse(carol.hasSession(notBob));
    }
}
