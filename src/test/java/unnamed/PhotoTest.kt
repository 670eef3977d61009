/*
 * Checks photo transfer and the photo cache limit. A noisy JPEG sent with sendImage goes out in
 * several encrypted packets. These are decrypted with Bob's channel and fed back into
 * ChatUploadManager in reverse order, as from another contact, and must rebuild the same bytes, id
 * and size. For the cache test, photo() builds a pending photo with a given size and creation
 * time, and enforceCacheLimit drops the oldest ones.
 */
package unnamed

import android.app.Application
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.concurrent.LinkedBlockingQueue
import javax.imageio.ImageIO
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

/** Photos: sent in chunks through the relay stand-in and put together again; the 40 MB limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoTest : TwoPhones() {
    private fun photo(id: String, createdAt: Long, size: Int) =
        PendingFile(id, MediaType.FOTO, ByteArray(size), createdAt, Long.MAX_VALUE, 1, 1, 0, 1, 1, null, null, false)

    @Test
    fun aPhotosChunksArePutTogetherIntoTheSameBytes() {
        val port = startAlice()
        val bob = bobChannel()
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = connectBob(port, frames, bundleFrame(bob), byteArrayOf(0x0B))
        // A noisy 900x700 JPEG, some chunks long
        val image = BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB)
        val random = Random(1)
        // Random pixels from a fixed seed keep the JPEG large enough to need several chunks, and
        // the same on every run.
        for (y in 0 until 700) for (x in 0 until 900) image.setRGB(x, y, random.nextInt())
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()

        ChatUploadManager.sendImage(bobForAlice, jpeg)
        val sent = ChatUploadManager.pendingByChatView.value[bobForAlice.getId()]!!.single()
        assertEquals(MediaType.FOTO, sent.type)
        // total counts the chunks, and the loop below reads exactly that many relayed frames.
        assertTrue(sent.total > 1)
        val packets = ArrayList<ByteArray>()
        while (packets.size < sent.total) packets.add(decrypted(bob, nextRelayed(frames)))
        socket.close(1000, null)

        // The receiving phone's side (this same ChatUploadManager, so as from another contact), last chunk first
        val carol = PeerInfo("Carol", IdentityKeyPair.generate().publicKey, TransportKey.generate().publicBytes, Route.CODICE, true, null)
        // Feeding the last chunk first checks that reassembly does not depend on arrival order.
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
        // 15 shl 20 is 15 MiB, so three photos make 45 MiB, above the 40 MB limit; dropping the
        // oldest leaves 30 MiB.
        val oldest = photo("01", 1, 15 shl 20)
        ChatUploadManager.trackPending(chat, oldest)
        ChatUploadManager.trackPending(chat, photo("02", 2, 15 shl 20))
        ChatUploadManager.trackPending(chat, photo("03", 3, 15 shl 20))
        ChatUploadManager.enforceCacheLimit()
        assertEquals(listOf("02", "03"), ChatUploadManager.pendingByChatView.value[chat.getId()]!!.map { it.id })
        // The dropped photo's bytes are freed too, and an error is set for the user.
        assertNull(oldest.bytes())
        assertNotNull(ChatUploadManager.errorView.value)
    }
}
