/*
 * Drives the voice note UI on a bare activity with Italian labels. The first test feeds a fake
 * microphone that runs in real time and holds the voice control for 600 ms. It then checks that
 * the one pending note reaches Bob as consecutive type 5 packets whose payloads rebuild its bytes.
 * The second test plays a 3000 ms note on ShadowMediaPlayer and checks the time label and the play
 * and stop buttons as the looper advances.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** A voice note held on the voice control, recorded on Robolectric's AudioRecord and MediaCodec, and sent to a second phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceNoteTest : TwoPhones() {
    private val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withBareActivity(rule)
    /**
     * Taken when the test class is built and restored after each test, because both tests switch
     * to Locale.ITALY.
     */
    private val saved = Locale.getDefault()

    @After
    fun stop() {
        Locale.setDefault(saved)
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun aVoiceNoteHeldAndReleasedReachesThePeerInType5Chunks() {
        Locale.setDefault(Locale.ITALY)
        // the microphone: 16 kHz mono 16-bit, in real time
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Sleeps one ms for every 32 bytes, the rate of 16 kHz 16-bit mono (32,000
                // bytes/s); for example, a 3,200-byte read takes 100 ms.
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
        val port = startAlice()
        val bob = bobChannel()
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = connectBob(port, frames, bundleFrame(bob), byteArrayOf(0x0B))

        rule.setContent { VoiceControl({ true }, {}, { clip, ms -> ChatActionLambda(bobForAlice, 1).invoke(clip, ms) }, {}, {}) }
        rule.onNodeWithText("Tieni premuto per registrare, scorri su per bloccare").performTouchInput { down(center) }
        rule.waitForIdle()
        // Real time is needed because the microphone's sleeps pace the recording; the note's
        // duration must then be at least 600 ms.
        Thread.sleep(600)
        rule.onNodeWithText("‹ annulla", substring = true).performTouchInput { up() }
        rule.waitForIdle()

        // single() fails unless exactly one note is pending for Bob.
        val note = ChatUploadManager.pendingFor(bobForAlice).single()
        assertEquals(MediaType.VOCE, note.type)
        assertTrue(note.durationMs >= 600)
        val received = ByteArrayOutputStream()
        var chunks = 0
        while (chunks < note.total) {
            val voice = decodePacket(decrypted(bob, nextRelayed(frames)))!!
            assertEquals(5, voice.type.toInt())
            assertEquals(note.id, voice.fileId)
            // Chunks must arrive in order: the nth packet carries index n, counting from 0.
            assertEquals(chunks++, voice.index)
            // Every chunk carries the note's duration in its codecId field.
            assertEquals(note.durationMs, voice.codecId)
            received.write(voice.payload)
        }
        socket.close(1000, null)
        assertArrayEquals(note.bytes(), received.toByteArray())
    }

    @Test
    fun aNotePlayedShowsItsTimeMovingThenEndsAndCanBePlayedAgain() {
        Locale.setDefault(Locale.ITALY)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val note = PendingFile("0001020304050607", MediaType.VOCE, ByteArray(700), 0, Long.MAX_VALUE, 0, 0, 3000, 1, 1, null, null, false)
        rule.setContent { VoiceNoteItem(note) }
        rule.onNodeWithText("Riproduci").performClick()
        rule.waitForIdle()
        // After 1.5 s of player time, the label shows 0:01 of 0:03 and the stop button is present.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        rule.mainClock.advanceTimeBy(400)
        rule.onNodeWithText("nota vocale · 0:01/0:03").assertExists()
        rule.onNodeWithText("Ferma").assertExists()

        // Another 2 s takes playback past the 3000 ms length, so it has ended: the play button is
        // back and the time resets to 0:00.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        rule.onNodeWithText("Riproduci").assertExists()
        rule.onNodeWithText("nota vocale · 0:00/0:03").assertExists()
    }
}
