package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.util.Locale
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.signal.libsignal.protocol.IdentityKeyPair
import relay.RelayServer

/** A voice note held on the voice control, recorded on Robolectric's AudioRecord and MediaCodec, and sent to a second phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceNoteTest {
    private val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)
    private val saved = Locale.getDefault()
    private var relay: RelayServer? = null
    private val aliceId = IdentityKeyPair.generate()
    private val bobId = IdentityKeyPair.generate()
    private val aliceTk = TransportKey.generate()
    private val bobTk = TransportKey.generate()
    private val aliceForBob = PeerInfo("Alice", aliceId.publicKey, aliceTk.publicBytes, Route.CODICE, true, null)
    private val bobForAlice = PeerInfo("Bob", bobId.publicKey, bobTk.publicBytes, Route.CODICE, true, null)

    @After
    fun stop() {
        Locale.setDefault(saved)
        ShadowAudioRecord.clearSource()
        ChatUploadManager.reset()
        relay?.stop()
    }

    @Test
    fun aVoiceNoteHeldAndReleasedReachesThePeerInType5Chunks() {
        Locale.setDefault(Locale.ITALY)
        // the microphone: 16 kHz mono 16-bit, in real time
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
        val server = RelayServer(0, -1, null, null).start()
        relay = server
        val alice = AccountBackupData(aliceId, 1, aliceTk, "Alice", "http://127.0.0.1:${server.port()}", 24, listOf(bobForAlice), false)
        ChatUploadManager.init(alice)
        val bob = SecureChannel(AccountBackupData(bobId, 2, bobTk, "Bob", "", 24, listOf(aliceForBob), false)) { _, _ -> }
        val frames = LinkedBlockingQueue<ByteArray>()
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${server.port()}/ws").build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(SocketListener.hello(bobTk, System.currentTimeMillis()).toByteString())
                webSocket.send(bundleFrame(bob).toByteString())
                webSocket.send(byteArrayOf(0x0B).toByteString())
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                frames.add(bytes.toByteArray())
            }
        })

        rule.setContent { VoiceControl({ true }, {}, { clip, ms -> ChatActionLambda(bobForAlice, 1).invoke(clip, ms) }, {}, {}) }
        rule.onNodeWithText("Tieni premuto per registrare, scorri su per bloccare").performTouchInput { down(center) }
        rule.waitForIdle()
        Thread.sleep(600)
        rule.onNodeWithText("‹ annulla", substring = true).performTouchInput { up() }
        rule.waitForIdle()

        val note = ChatUploadManager.pendingFor(bobForAlice).single()
        assertEquals(MediaType.VOCE, note.type)
        assertTrue(note.durationMs >= 600)
        val received = ByteArrayOutputStream()
        var chunks = 0
        while (chunks < note.total) {
            val frame = frames.poll(10, TimeUnit.SECONDS)!!
            if (frame[0].toInt() != 1) continue
            val voice = decodePacket(bob.decrypt(aliceForBob, frame[25].toInt(), frame.copyOfRange(26, frame.size)))!!
            assertEquals(5, voice.type.toInt())
            assertEquals(note.id, voice.fileId)
            assertEquals(chunks++, voice.index)
            assertEquals(note.durationMs, voice.codecId)
            received.write(voice.payload)
        }
        socket.close(1000, null)
        assertArrayEquals(note.bytes(), received.toByteArray())
    }
}
