/*
 * Drives call flows between Alice's CallManager and Bob's hand-built signalling over a
 * RelayServer. Each signal Alice sends is taken from Bob's frame queue through nextRelayed, opened
 * with Bob's channel and decoded. Bob's signals are packed and encrypted by signal() and sent on
 * his socket. Bob's side uses a real PeerConnection to make or take the SDP, while the tests wait
 * on CallManager.callState for phases such as IN_USCITA, IN_ARRIVO, IN_CORSO and TERMINATA. The
 * default locale is set to Italy for each test so that the status texts compare as Italian.
 */
package unnamed

import android.app.Application
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.signal.libsignal.protocol.IdentityKeyPair
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Alice (this process's ChatUploadManager and CallManager) calls Bob, a second phone one level
 * down: his own SecureChannel on a socket to the relay stand-in, reading and writing the call
 * signals (inner type 4) himself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallSignallingTest : TwoPhones() {
    /**
     * A fresh channel for each test instance; its bundle is the one published when Bob connects.
     */
    private val bob = bobChannel()
    private val frames = LinkedBlockingQueue<ByteArray>()
    private var socket: WebSocket? = null
    /**
     * Counted down by connectBob's onOpen after the hello and the first frames are sent, so a test
     * can wait for Bob before sending on the socket itself.
     */
    private val bobOnline = java.util.concurrent.CountDownLatch(1)
    /**
     * Read when the instance is built, before start() changes the default, and put back in stop().
     */
    private val saved = Locale.getDefault()

    @Before
    fun start() {
        Locale.setDefault(Locale.ITALY)
        // Set before any call is placed or received through CallManager.
        CallManager.appContext = ApplicationProvider.getApplicationContext()
        // Starts the relay and sets up Alice's session on it; Bob then connects to the same port.
        val port = startAlice()
        // Bob is online with his bundle published.
        socket = connectBob(port, frames, bundleFrame(bob), byteArrayOf(0x0B), opened = bobOnline::countDown)
    }

    @After
    fun stop() {
        socket?.close(1000, null)
        Locale.setDefault(saved)
    }

    /** The next call signal Alice sent Bob: its type and JSON text. */
    private fun nextSignal(): Pair<Int, String> {
        while (true) {
            // nextRelayed skips frames other than 0x01 and waits up to 10 s for each one; the !!
            // fails the test if the packet does not decode.
            val packet = decodePacket(decrypted(bob, nextRelayed(frames)))!!
            // Packets of other inner types are passed over; for a call signal, peerStatus holds
            // the signal type and rawBytes holds its JSON.
            if (packet.type.toInt() == 4) return packet.peerStatus to String(packet.rawBytes, Charsets.UTF_8)
        }
    }

    /** Bob's signal to Alice, as a phone writes it. */
    private fun signal(type: Int, json: String) {
        val cmd = json.toByteArray(Charsets.UTF_8)
        // A 19-byte header: inner type 4, a byte 1, an 8-byte zero long, 8 zero bytes and the
        // signal type, followed by the JSON. An empty JSON string gives a 19-byte buffer.
        val plain = ByteBuffer.allocate(19 + cmd.size).put(4).put(1).putLong(0L).put(ByteArray(8)).put(type.toByte()).put(cmd).array()
        // Every signal gets a fresh id from IdGenerator, turned into bytes.
        val id = ChatUploadManager.hexToBytes(IdGenerator.newId())
        val (encType, body) = bob.encrypt2(aliceForBob, plain)
        // The encryption type is written as one byte, keeping only the low 8 bits of encType.
        socket!!.send((byteArrayOf(1) + aliceTk.code + id + byteArrayOf(encType.toByte()) + body).toByteString())
    }

    @Test
    fun aCallIsSetUpThroughTheRelayAndTheHangUpReachesThePeer() {
        CallManager.call(bobForAlice, false)
        // type is reassigned in the hang-up loop below, hence var.
        var (type, offer) = nextSignal()
        assertEquals(1, type)
        // Bob's phone: his connection takes the offer and makes the answer.
        var answer: SessionDescription? = null
        val observer = object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription) { answer = sdp }
            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String?) {}
            override fun onSetFailure(error: String?) {}
        }
        // An empty server list: offer and answer are exchanged without any ICE servers.
        val connection = PeerConnectionFactory.builder().createPeerConnectionFactory().createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), object : PeerConnection.Observer {
            override fun onIceCandidate(candidate: IceCandidate) {}
            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {}
            override fun onTrack(transceiver: RtpTransceiver) {}
        })
        connection.setRemoteDescription(observer, SessionDescription(SessionDescription.Type.OFFER, JSONObject(offer).getString("sdp")))
        connection.createAnswer(observer, MediaConstraints())
        // The empty type 5 signal moves Alice's connectStatus to the text awaited next, before any
        // answer arrives.
        signal(5, "")
        await { CallManager.callState.value.connectStatus == "Sta squillando…" }
        // answer!! relies on createAnswer having reported success by this point; the SDP goes
        // under sdp in a JSON object, the same way Alice's offer came.
        signal(2, JSONObject().put("sdp", answer!!.description).toString())
        await { CallManager.callState.value.phase == CallPhase.IN_CORSO }
        assertTrue(CallManager.callState.value.connected)

        // Alice's hang-up button: Bob gets the hang-up and Alice's call ends with no reason shown.
        CallLambda(null, null, 0).invoke()
        // Type 3 signals sent after the hang-up are skipped; the first signal of any other type
        // must be the hang-up, type 4.
        do {
            type = nextSignal().first
        } while (type == 3)
        assertEquals(4, type)
        assertEquals(CallPhase.TERMINATA, CallManager.callState.value.phase)
        // In aCallToABusyPeerEndsWithOccupato, by contrast, the ended call does carry a status
        // text.
        assertNull(CallManager.callState.value.connectStatus)
    }

    @Test
    fun bobsCallRingsAndAliceAnswersThroughTheRelay() {
        // Bob's phone fetches Alice's bundle and calls her with his connection's offer.
        bobOnline.await(10, TimeUnit.SECONDS)
        // A type 4 request followed by Alice's transport code asks the relay for her bundle; the
        // reply is also a type 4 frame.
        socket!!.send((byteArrayOf(4) + aliceTk.code).toByteString())
        var frame: ByteArray
        do frame = frames.poll(10, TimeUnit.SECONDS)!! while (frame[0].toInt() != 4)
        // Bob's channel takes Alice's bundle from byte 17 of that reply onward, so that signal()
        // can encrypt for her.
        bob.processPreKeyBundle(aliceForBob, frame.copyOfRange(17, frame.size))
        val factory = PeerConnectionFactory.builder().createPeerConnectionFactory()
        var state: PeerConnection.PeerConnectionState? = null
        val connection = factory.createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), object : PeerConnection.Observer {
            override fun onIceCandidate(candidate: IceCandidate) {}
            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) { state = newState }
            override fun onTrack(transceiver: RtpTransceiver) {}
        })
        connection.addTrack(factory.createAudioTrack("audio0", factory.createAudioSource(MediaConstraints())), listOf("bob"))
        var offer: SessionDescription? = null
        val observer = object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription) { offer = sdp }
            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String?) {}
            override fun onSetFailure(error: String?) {}
        }
        connection.createOffer(observer, MediaConstraints())
        // offer!! needs createOffer's onCreateSuccess to have run by the time createOffer returns;
        // the same observer then receives setLocalDescription's callbacks.
        connection.setLocalDescription(observer, offer!!)
        signal(1, JSONObject().put("sdp", offer!!.description).put("video", false).toString())
        // Alice answers the incoming offer with a type 5 signal, and her phase is IN_ARRIVO before
        // anyone picks up.
        assertEquals(5, nextSignal().first)
        assertEquals(CallPhase.IN_ARRIVO, CallManager.callState.value.phase)

        // Alice's answer button: her answer reaches Bob, and both connections are up.
        CallLambda(null, null, 1).invoke()
        val (type, answer) = nextSignal()
        assertEquals(2, type)
        connection.setRemoteDescription(observer, SessionDescription(SessionDescription.Type.ANSWER, JSONObject(answer).getString("sdp")))
        // Checked right after setRemoteDescription, so the change to CONNECTED must reach the
        // observer before that call returns.
        assertEquals(PeerConnection.PeerConnectionState.CONNECTED, state)
        await { CallManager.callState.value.connected }
        assertEquals(CallPhase.IN_CORSO, CallManager.callState.value.phase)
    }

    @Test
    fun aHangUpOrBusyFromAnotherContactLeavesTheCallAsItIs() {
        CallManager.call(bobForAlice, false)
        assertEquals(1, nextSignal().first)
        val carol = PeerInfo("Carol", IdentityKeyPair.generate().publicKey, TransportKey.generate().publicBytes, Route.CODICE, true, null)
        // Carol is not the peer of the ongoing call. Her type 4 and 6 signals go straight to
        // handleSignal, without the relay, and must leave the outgoing call unchanged.
        CallManager.handleSignal(carol, 4, "")
        CallManager.handleSignal(carol, 6, "")
        assertEquals(CallPhase.IN_USCITA, CallManager.callState.value.phase)
    }

    @Test
    fun aCallHungUpWhileWaitingForTheIceServersStartsNoAudio() {
        CallManager.call(bobForAlice, false)
        // The hang-up comes right after call(), while CallManager is still waiting for the ICE
        // servers.
        CallLambda(null, null, 0).invoke()
        // The wait for the ICE servers (2 s with none) is over: no session, and the audio mode is back.
        Thread.sleep(2500)
        assertNull(CallManager.peerSession)
        assertEquals(AudioManager.MODE_NORMAL, CallManager.getAudioManager()!!.mode)
    }

    @Test
    fun aCallToABusyPeerEndsWithOccupato() {
        CallManager.call(bobForAlice, false)
        assertEquals(1, nextSignal().first)
        // A type 6 signal from Bob, in reply to the offer, ends the call.
        signal(6, "")
        // await polls every 50 ms for up to 200 rounds, about 10 s, before its final assert.
        await { CallManager.callState.value.phase == CallPhase.TERMINATA }
        assertEquals("Occupato", CallManager.callState.value.connectStatus)
    }
}
