package unnamed

import android.app.Application
import android.content.ComponentName
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import org.signal.libsignal.protocol.IdentityKeyPair
import relay.RelayServer

/** The 0x03 frame with which a second, lower-level phone publishes its prekey bundle to the relay. */
fun bundleFrame(channel: SecureChannel): ByteArray {
    val identity = channel.identityHolder
    val bundle = JSONObject()
        .put("regId", identity.registrationId).put("devId", 1)
        .put("spkId", channel.signedPreKeyId)
        .put("spk", Base64.encodeToString(channel.signedPreKeyPair.publicKey.serialize(), Base64.NO_WRAP))
        .put("spkSig", Base64.encodeToString(channel.signedPreKeySignature, Base64.NO_WRAP))
        .put("ik", Base64.encodeToString(identity.identityKeyPair.publicKey.serialize(), Base64.NO_WRAP))
        .put("kpkId", channel.kyberPreKeyId)
        .put("kpk", Base64.encodeToString(channel.kyberKeyPair.publicKey.serialize(), Base64.NO_WRAP))
        .put("kpkSig", Base64.encodeToString(channel.kyberPreKeySignature, Base64.NO_WRAP))
    return byteArrayOf(3) + bundle.toString().toByteArray(Charsets.UTF_8)
}

/** [rule] (a compose rule) after the bare ComponentActivity it starts, which the app's manifest does not declare, is registered. */
fun withBareActivity(rule: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(rule)

/**
 * Alice (this process's ChatUploadManager) and Bob, a second phone one level down: his own
 * SecureChannel on a plain socket to the relay stand-in, since ChatUploadManager is one per process.
 */
abstract class TwoPhones {
    protected val aliceId: IdentityKeyPair = IdentityKeyPair.generate()
    protected val bobId: IdentityKeyPair = IdentityKeyPair.generate()
    protected val aliceTk: TransportKey = TransportKey.generate()
    protected val bobTk: TransportKey = TransportKey.generate()
    protected val aliceForBob = PeerInfo("Alice", aliceId.publicKey, aliceTk.publicBytes, Route.CODICE, true, null)
    protected val bobForAlice = PeerInfo("Bob", bobId.publicKey, bobTk.publicBytes, Route.CODICE, true, null)
    private var relay: RelayServer? = null

    @After
    fun stopPhones() {
        ChatUploadManager.reset()
        relay?.stop()
    }

    /** The relay stand-in on a free port and Alice's session on it (Bob her contact); returns the port. */
    protected fun startAlice(): Int {
        val server = RelayServer(0, -1, null, null).start()
        relay = server
        ChatUploadManager.init(AccountBackupData(aliceId, 1, aliceTk, "Alice", "http://127.0.0.1:${server.port()}", 24, listOf(bobForAlice), false))
        return server.port()
    }

    protected fun bobChannel() = SecureChannel(AccountBackupData(bobId, 2, bobTk, "Bob", "", 24, listOf(aliceForBob), false)) { _, _ -> }

    /** Bob's socket: the hello, then [first], then [opened]; every frame the relay sends him lands in the queue. */
    protected fun connectBob(port: Int, frames: LinkedBlockingQueue<ByteArray>, vararg first: ByteArray, opened: () -> Unit = {}): WebSocket =
        OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:$port/ws").build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(SocketListener.hello(bobTk, System.currentTimeMillis()).toByteString())
                for (frame in first) webSocket.send(frame.toByteString())
                opened()
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                frames.add(bytes.toByteArray())
            }
        })

    /** The next 0x01 frame the relay hands Bob, the frames of other types passed over. */
    protected fun nextRelayed(frames: LinkedBlockingQueue<ByteArray>): ByteArray {
        var frame: ByteArray
        do {
            frame = frames.poll(10, TimeUnit.SECONDS)!!
        } while (frame[0].toInt() != 1)
        return frame
    }

    /** The packet Alice sealed for Bob in a 0x01 frame, opened by his [channel]. */
    protected fun decrypted(channel: SecureChannel, frame: ByteArray): ByteArray =
        channel.decrypt(aliceForBob, frame[25].toInt(), frame.copyOfRange(26, frame.size))

    protected fun await(what: () -> Boolean) {
        for (i in 0 until 200) {
            if (what()) return
            Thread.sleep(50)
        }
        assertTrue(what())
    }
}
