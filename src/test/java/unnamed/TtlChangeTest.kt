/*
 * Changes the account's TTL through ParamAction 20 with the value 2, then waits up to one second
 * for the resealed account from accountListener. It then sends a text to Bob. Bob connects and
 * decrypts the relayed frame, and the quality field of the decoded packet must hold 2.
 */
package unnamed

import android.app.Application
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's TTL setter (ParamAction 20): the account is sealed again and the next text carries the new lifetime. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TtlChangeTest : TwoPhones() {
    @After
    fun stop() {
        // The listener is static, so it is cleared after the test.
        ChatUploadManager.accountListener = null
    }

    @Test
    fun aNewTtlReachesTheNextMessage() {
        val sealed = LinkedBlockingQueue<Account>()
        ChatUploadManager.accountListener = { sealed.add(it) }
        val port = startAlice()

        ParamAction(20, null, ChatUploadManager.account).invoke(2)
        // poll gives null if no account arrives within one second, and !! then fails the test.
        assertEquals(2, sealed.poll(1, TimeUnit.SECONDS)!!.ttlHours)
        ChatUploadManager.sendText(bobForAlice, "ciao", null)

        val bob = bobChannel()
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = connectBob(port, frames, bundleFrame(bob), byteArrayOf(0x0B))
        val frame = nextRelayed(frames)
        socket.close(1000, null)
        val plain = decrypted(bob, frame)
        assertEquals(2, decodePacket(plain)!!.quality)
    }
}
