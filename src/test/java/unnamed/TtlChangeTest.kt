package unnamed

import android.app.Application
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.signal.libsignal.protocol.IdentityKeyPair
import relay.RelayServer

/** The profile's TTL setter (ParamAction 20): the account is sealed again and the next text carries the new lifetime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtlChangeTest {
    private val relay = RelayServer(0, -1, null, null).start()

    @After
    fun stop() {
        ChatUploadManager.accountListener = null
        ChatUploadManager.reset()
        relay.stop()
    }

    @Test
    fun aNewTtlReachesTheNextMessage() {
        val aliceId = IdentityKeyPair.generate()
        val bobId = IdentityKeyPair.generate()
        val aliceTk = TransportKey.generate()
        val bobTk = TransportKey.generate()
        val bobForAlice = PeerInfo("Bob", bobId.publicKey, bobTk.publicBytes, Route.CODICE, true, null)
        val alice = AccountBackupData(aliceId, 1, aliceTk, "Alice", "http://127.0.0.1:${relay.port()}", 24, listOf(bobForAlice), false)
        val sealed = LinkedBlockingQueue<Account>()
        ChatUploadManager.accountListener = { sealed.add(it) }
        ChatUploadManager.init(alice)

        ParamAction(20, null, alice).invoke(2)
        assertEquals(2, sealed.poll(1, TimeUnit.SECONDS)!!.ttlHours)
        ChatUploadManager.sendText(bobForAlice, "ciao", null)

        val aliceForBob = PeerInfo("Alice", aliceId.publicKey, aliceTk.publicBytes, Route.CODICE, true, null)
        val bob = SecureChannel(AccountBackupData(bobId, 2, bobTk, "Bob", "", 24, listOf(aliceForBob), false)) { _, _ -> }
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${relay.port()}/ws").build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(SocketListener.hello(bobTk, System.currentTimeMillis()).toByteString())
                webSocket.send(bundleFrame(bob).toByteString())
                webSocket.send(byteArrayOf(0x0B).toByteString())
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                frames.add(bytes.toByteArray())
            }
        })
        var frame: ByteArray
        do {
            frame = frames.poll(10, TimeUnit.SECONDS)!!
        } while (frame[0].toInt() != 1)
        socket.close(1000, null)
        val plain = bob.decrypt(aliceForBob, frame[25].toInt(), frame.copyOfRange(26, frame.size))
        assertEquals(2, decodePacket(plain)!!.quality)
    }
}
