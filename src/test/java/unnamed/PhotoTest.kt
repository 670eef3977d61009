package unnamed

import android.app.Application
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.signal.libsignal.protocol.IdentityKeyPair
import relay.RelayServer

/** Photos: sent in chunks through the relay stand-in and put together again; the 40 MB limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoTest {
    private var relay: RelayServer? = null

    @After
    fun stop() {
        ChatUploadManager.reset()
        relay?.stop()
    }

    private fun photo(id: String, createdAt: Long, size: Int) =
        PendingFile(id, MediaType.FOTO, ByteArray(size), createdAt, Long.MAX_VALUE, 1, 1, 0, 1, 1, null, null, false)

    @Test
    fun aPhotosChunksArePutTogetherIntoTheSameBytes() {
        val aliceId = IdentityKeyPair.generate()
        val bobId = IdentityKeyPair.generate()
        val aliceTk = TransportKey.generate()
        val bobTk = TransportKey.generate()
        val bob = PeerInfo("Bob", bobId.publicKey, bobTk.publicBytes, Route.CODICE, true, null)
        val aliceForBob = PeerInfo("Alice", aliceId.publicKey, aliceTk.publicBytes, Route.CODICE, true, null)
        val server = RelayServer(0, -1, null, null).start()
        relay = server
        ChatUploadManager.init(AccountBackupData(aliceId, 1, aliceTk, "Alice", "http://127.0.0.1:${server.port()}", 24, listOf(bob), false))
        val bobChannel = SecureChannel(AccountBackupData(bobId, 2, bobTk, "Bob", "", 24, listOf(aliceForBob), false)) { _, _ -> }
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${server.port()}/ws").build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(SocketListener.hello(bobTk, System.currentTimeMillis()).toByteString())
                webSocket.send(bundleFrame(bobChannel).toByteString())
                webSocket.send(byteArrayOf(0x0B).toByteString())
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                frames.add(bytes.toByteArray())
            }
        })
        // A noisy 900x700 JPEG, some chunks long
        val image = BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB)
        val random = Random(1)
        for (y in 0 until 700) for (x in 0 until 900) image.setRGB(x, y, random.nextInt())
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()

        ChatUploadManager.sendImage(bob, jpeg)
        val sent = ChatUploadManager.pendingByChatView.value[bob.getId()]!!.single()
        assertEquals(MediaType.FOTO, sent.type)
        assertTrue(sent.total > 1)
        val packets = ArrayList<ByteArray>()
        while (packets.size < sent.total) {
            val frame = frames.poll(10, TimeUnit.SECONDS)!!
            if (frame[0].toInt() == 1) packets.add(bobChannel.decrypt(aliceForBob, frame[25].toInt(), frame.copyOfRange(26, frame.size)))
        }
        socket.close(1000, null)

        // The receiving phone's side (this same ChatUploadManager, so as from another contact), last chunk first
        val carol = PeerInfo("Carol", IdentityKeyPair.generate().publicKey, TransportKey.generate().publicBytes, Route.CODICE, true, null)
        for (packet in packets.reversed()) ChatUploadManager.onRelayed(carol, packet, ByteArray(8))
        val received = ChatUploadManager.pendingByChatView.value[carol.getId()]!!.single()
        assertEquals(sent.id, received.id)
        assertEquals(sent.total, received.progress.value)
        assertEquals(sent.width to sent.height, received.width to received.height)
        assertArrayEquals(sent.bytes(), received.bytes())
    }

    @Test
    fun pastFortyMegabytesTheOldestPhotosBurnWithTheirMessage() {
        val chat = PeerInfo("Bob", IdentityKeyPair.generate().publicKey, TransportKey.generate().publicBytes, Route.CODICE, true, null)
        val oldest = photo("01", 1, 15 shl 20)
        ChatUploadManager.trackPending(chat, oldest)
        ChatUploadManager.trackPending(chat, photo("02", 2, 15 shl 20))
        ChatUploadManager.trackPending(chat, photo("03", 3, 15 shl 20))
        ChatUploadManager.enforceCacheLimit()
        assertEquals(listOf("02", "03"), ChatUploadManager.pendingByChatView.value[chat.getId()]!!.map { it.id })
        assertNull(oldest.bytes())
        assertNotNull(ChatUploadManager.errorView.value)
    }
}
