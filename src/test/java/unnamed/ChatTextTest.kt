/*
 * Drives Alice's side of texting, in this process through ChatUploadManager, while a second phone,
 * Bob, talks to her over a socket on the port startAlice returns. A text waits for Bob's bundle
 * before it leaves, and texts Bob encrypts land in their chat. Texts also expire by TTL and raise
 * a notification only in the background. The chat, reply, safety-number and removal flows are
 * driven through MainActivity's compose screens. Frames to the relay are a type byte, Alice's
 * 16-byte transport code, an 8-byte id, the ciphertext type and the ciphertext.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import it.mitevia.mychat.MainActivity
import it.mitevia.mychat.MyChatApp
import it.mitevia.mychat.service.ChatService
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Texts between this process's ChatUploadManager (Alice) and a second phone one level down (Bob). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTextTest : TwoPhones() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Waits until the upload state reaches SU so that later sends and socket frames find Alice's
     * link up; returns the port Bob connects to.
     */
    private fun aliceOnline(): Int {
        val port = startAlice()
        await { ChatUploadManager.uploadStateView.value == UploadState.SU }
        return port
    }

    /** A type-1 packet as another phone writes it: header, no reply meta, the text. */
    private fun textPacket(time: Long, ttlHours: Int, id: ByteArray, text: String): ByteArray {
        val body = text.toByteArray(Charsets.UTF_8)
        // Twenty header bytes are written first: type 1, the TTL in hours, the 8-byte send time,
        // the 8-byte id and a zero short where reply meta would go. The UTF-8 text follows, so
        // "ciao" makes a 24-byte array.
        return ByteBuffer.allocate(20 + body.size).put(1).put(ttlHours.toByte()).putLong(time).put(id).putShort(0).put(body).array()
    }

    @Test
    fun aTextSentWaitsForTheSessionThenReachesThePeer() {
        val port = aliceOnline()
        ChatUploadManager.sendText(bobForAlice, "ciao", null)
        // Before any session exists, the text is already tracked in its chat as a local item with
        // no status yet.
        val mine = ChatUploadManager.pendingByChatView.value[bobForAlice.getId()]!!.single()
        assertEquals("ciao", mine.text)
        assertTrue(mine.isLocal)
        assertEquals(null, mine.status.value)

        // Bob comes online and publishes his bundle: Alice's session is built and the text leaves.
        val bob = bobChannel()
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = connectBob(port, frames, bundleFrame(bob), byteArrayOf(0x0B))
        val frame = nextRelayed(frames)
        socket.close(1000, null)
        // Bytes 1 to 16 of the relayed frame carry Alice's transport code, the same address Bob
        // puts in the frames he builds.
        assertArrayEquals(aliceTk.code, frame.copyOfRange(1, 17))
        val plain = decrypted(bob, frame)
        val decoded = decodePacket(plain)!!
        assertEquals(1, decoded.type.toInt())
        assertEquals(mine.id, decoded.packetUuid)
        assertEquals(24, decoded.quality)
        assertEquals("ciao", String(decoded.rawBytes, Charsets.UTF_8))
        // The status turns INVIATO some time after the frame leaves, hence a wait rather than a
        // direct check.
        await { mine.status.value == SendStatus.INVIATO }
    }

    @Test
    fun aTextReceivedLandsInItsChatUnreadWithItsPreview() {
        val port = aliceOnline()
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = connectBob(port, frames, byteArrayOf(4) + aliceTk.code)
        // A 4 followed by Alice's code asks the relay for her bundle; the reply repeats the type
        // byte and the code, so the bundle starts at byte 17.
        val reply = frames.poll(10, TimeUnit.SECONDS)!!
        val bob = bobChannel()
        bob.processPreKeyBundle(aliceForBob, reply.copyOfRange(17, reply.size))
        val id = ChatUploadManager.hexToBytes(IdGenerator.newId())
        // Bob encrypts a whole type-1 packet with a 24-hour TTL under a fresh id, and the same id
        // also goes in clear in the outer frame.
        val (type, body) = bob.encrypt2(aliceForBob, textPacket(System.currentTimeMillis(), 24, id, "ciao Alice"))
        socket.send((byteArrayOf(1) + aliceTk.code + id + byteArrayOf(type.toByte()) + body).toByteString())

        val chatId = bobForAlice.getId()
        // Delivery is asynchronous, so the test polls until the chat has an item before closing
        // the socket.
        await { ChatUploadManager.pendingByChatView.value[chatId] != null }
        socket.close(1000, null)
        val item = ChatUploadManager.pendingByChatView.value[chatId]!!.single()
        assertEquals(MediaType.TESTO, item.type)
        assertEquals("ciao Alice", item.text)
        assertFalse(item.isLocal)
        // The received text counts once in retryCountView for its chat and becomes the chat's
        // preview.
        assertEquals(1, ChatUploadManager.retryCountView.value[chatId])
        assertEquals("ciao Alice", ChatUploadManager.previews.value[chatId])
    }

    @Test
    fun textsPastTheirTtlGoAtTheNextCleanupRound() = runTest {
        val now = System.currentTimeMillis()
        val id = ByteArray(8)
        // Sent two hours ago with a one-hour TTL, this text is already past its lifetime; the
        // second one, sent now, is not.
        ChatUploadManager.onRelayed(bobForAlice, textPacket(now - 2 * 60 * 60 * 1000, 1, id, "vecchio"), id)
        // Changing the last id byte keeps the two packets from sharing an id.
        id[7] = 1
        ChatUploadManager.onRelayed(bobForAlice, textPacket(now, 1, id, "nuovo"), id)
        assertEquals(2, ChatUploadManager.pendingFor(bobForAlice).size)

        val loop = launch { ChatUploadManager.runCleanupLoop() }
        // runTest's virtual clock moves just past 20 seconds, which the test expects to cover a
        // cleanup round.
        advanceTimeBy(20_001)
        loop.cancel()
        assertEquals(listOf("nuovo"), ChatUploadManager.pendingFor(bobForAlice).map { it.text })
        assertEquals("nuovo", ChatUploadManager.previews.value[bobForAlice.getId()])
    }

    @Test
    fun aTextReceivedWhileTheAppIsInTheBackgroundPostsTheNewMessageNotification() {
        // The service is created and started so that its notification manager can be checked for
        // the notification with id 2.
        val service = Robolectric.buildService(ChatService::class.java).create().startCommand(0, 1).get()
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        val id = ByteArray(8)
        MyChatApp.inForeground = true
        ChatUploadManager.onRelayed(bobForAlice, textPacket(System.currentTimeMillis(), 24, id, "ciao"), id)
        // Idling the main looper lets any posting run before the check; in the foreground nothing
        // may appear under id 2.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(2))

        MyChatApp.inForeground = false
        id[7] = 1
        ChatUploadManager.onRelayed(bobForAlice, textPacket(System.currentTimeMillis(), 24, id, "ci sei?"), id)
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notifications.getNotification(2)
        // The text that arrives in the background is posted on channel messaggi2 with the
        // localized new-message title.
        assertEquals("messaggi2", posted.channelId)
        assertEquals(service.getString(it.mitevia.mychat.R.string.notif_new_title), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun theChatShowsTheContactsSafetyNumberAsSixGroupsOfFiveHexCharacters() {
        startAlice()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Bob").performClick()
            compose.onNodeWithContentDescription(LocalizedStrings.translate("Altro")).performClick()
            compose.onNodeWithText(LocalizedStrings.translate("Verifica contatto")).performClick()
            // Six groups of five lowercase hex characters, separated by single spaces: 35
            // characters in all.
            val safetyNumber = Regex("[0-9a-f]{5}( [0-9a-f]{5}){5}")
            // Each Text entry of each node in the unmerged tree is checked on its own, and one
            // entry must match the whole pattern.
            compose.onNode(SemanticsMatcher("six groups of five hex characters") { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { safetyNumber.matches(it.text) }
            }, useUnmergedTree = true).assertExists()
        }
    }

    @Test
    fun aReplySentFromTheChatArrivesWithTheMessageRepliedToAndItsQuote() {
        val port = aliceOnline()
        val id = ByteArray(8)
        // Bob's text arrives first, so the chat holds a message to long-press and answer.
        ChatUploadManager.onRelayed(bobForAlice, textPacket(System.currentTimeMillis(), 24, id, "ciao Alice"), id)
        val bob = bobChannel()
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = connectBob(port, frames, bundleFrame(bob), byteArrayOf(0x0B))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Bob").performClick()
            compose.onNodeWithText("ciao Alice").performTouchInput { longClick() }
            compose.onNodeWithText(LocalizedStrings.translate("Rispondi a %s").format("Bob")).assertExists()
            compose.onNode(hasSetTextAction()).performTextInput("anche a te")
            compose.onNodeWithContentDescription(LocalizedStrings.translate("Invia")).performClick()
            compose.onNodeWithText(LocalizedStrings.translate("Rispondi a %s").format("Bob")).assertDoesNotExist()
            val plain = decrypted(bob, nextRelayed(frames))
            val sent = decodePacket(plain)!!
            assertEquals("anche a te", String(sent.rawBytes, Charsets.UTF_8))
            // The sent packet's meta carries the id and the text of the message replied to, which
            // is the first item in Alice's chat.
            assertEquals(ChatUploadManager.pendingFor(bobForAlice).first().id, sent.metaId)
            assertEquals("ciao Alice", sent.metaText)

            // Bob's phone sends the same reply back under an id of its own: it lands with the quote it brought.
            val bobsId = ChatUploadManager.hexToBytes(IdGenerator.newId())
            // The packet id sits at byte 10, after the type, TTL and 8-byte time, so only the id
            // changes and the reply meta stays.
            bobsId.copyInto(plain, 10)
            val (type, body) = bob.encrypt2(aliceForBob, plain)
            socket.send((byteArrayOf(1) + aliceTk.code + bobsId + byteArrayOf(type.toByte()) + body).toByteString())
            // Three items: Bob's first text, Alice's reply and Bob's copy of that reply.
            await { ChatUploadManager.pendingFor(bobForAlice).size == 3 }
            socket.close(1000, null)
            // Both Alice's reply and Bob's copy show the quote with the reply, so two nodes hold
            // both strings.
            compose.onAllNodes(hasText("ciao Alice") and hasText("anche a te")).assertCountEquals(2)
        }
    }

    /** Native graphics measure the labels as a phone does (the legacy ones give them next to no width). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inItalianTheChatsHeaderLeavesTheTextFieldAndTheVoiceControlOnThePhonesScreen() {
        // The locale is global to the test process, so it is saved here and restored in finally.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.ITALY)
        startAlice()
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Bob").performClick()
                compose.onNode(hasSetTextAction()).assertIsDisplayed()
                compose.onNodeWithText("Tieni premuto per registrare, scorri su per bloccare").assertIsDisplayed()
            }
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun aContactLongPressedInTheListIsRemovedOnceConfirmed() {
        startAlice()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Bob").performTouchInput { longClick() }
            compose.onNodeWithText(LocalizedStrings.translate("Rimuovi")).performClick()
            compose.onNodeWithText("Bob").assertDoesNotExist()
            assertTrue(ChatUploadManager.recipientsView.value.isEmpty())
        }
    }
}
