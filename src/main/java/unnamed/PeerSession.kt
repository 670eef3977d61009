package unnamed

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import kotlin.concurrent.fixedRateTimer
import org.webrtc.Camera2Enumerator
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpSender
import org.webrtc.RtpTransceiver
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * One call's WebRTC session: the peer connection with the microphone's track (and a video track
 * for video calls), created by CallManager.startAudio and released by CallManager.releasePeerSession.
 * It hands its candidates, descriptions and connection states to [manager], and once connected
 * polls the stats every second into SwitchCallback(2).
 */
class PeerSession(private val context: Context, iceServers: List<PeerConnection.IceServer>, val manager: CallManager) :
    PeerConnection.Observer {
    @Volatile
    var released = false
    val factory: PeerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory()
    val connection: PeerConnection = factory.createPeerConnection(PeerConnection.RTCConfiguration(iceServers), this)
    var videoCapturer: VideoCapturer? = null
    var screenCapturer: VideoCapturer? = null
    var surfaceTextureHelper: SurfaceTextureHelper? = null
    var screenSurfaceTextureHelper: SurfaceTextureHelper? = null
    var videoSource: VideoSource? = null
    var screenVideoSource: VideoSource? = null
    /** The camera's track and the sender it goes out on, which screen sharing borrows. */
    var videoSender: RtpSender? = null
    var cameraTrack: VideoTrack? = null

    init {
        connection.addTrack(factory.createAudioTrack("audio0", factory.createAudioSource(MediaConstraints())), listOf(STREAM))
    }

    private fun addVideo() {
        val source = factory.createVideoSource(false)
        videoSource = source
        // The front camera where the phone has one, capturing into the source on its own texture.
        val cameras = Camera2Enumerator(context)
        val name = cameras.deviceNames.firstOrNull { cameras.isFrontFacing(it) } ?: cameras.deviceNames.firstOrNull()
        if (name != null) {
            val helper = SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext)
            surfaceTextureHelper = helper
            val capturer = cameras.createCapturer(name, null)
            videoCapturer = capturer
            capturer.initialize(helper, context, source.capturerObserver)
            capturer.startCapture(1280, 720, 30)
        }
        val track = factory.createVideoTrack("video0", source)
        cameraTrack = track
        videoSender = connection.addTrack(track, listOf(STREAM))
        CallManager.publishLocalVideo(track)
    }

    /** Sends the screen instead of the camera, from the person's consent [data] (video calls only). */
    fun startScreenShare(data: Intent) {
        val sender = videoSender ?: return
        val helper = SurfaceTextureHelper.create("ScreenCaptureThread", eglBase.eglBaseContext)
        screenSurfaceTextureHelper = helper
        val source = factory.createVideoSource(true)
        screenVideoSource = source
        val capturer = ScreenCapturerAndroid(data, object : MediaProjection.Callback() {
            override fun onStop() = CallManager.stopScreenShare()
        })
        screenCapturer = capturer
        capturer.initialize(helper, context, source.capturerObserver)
        capturer.startCapture(1280, 720, 15)
        sender.setTrack(factory.createVideoTrack("screen0", source), false)
    }

    /** Back to the camera: the screen's capturer, texture and source go. */
    fun stopScreenShare() {
        val capturer = screenCapturer ?: return
        screenCapturer = null
        videoSender?.setTrack(cameraTrack, false)
        capturer.stopCapture()
        capturer.dispose()
        screenSurfaceTextureHelper?.dispose()
        screenSurfaceTextureHelper = null
        screenVideoSource?.dispose()
        screenVideoSource = null
    }

    fun createOffer(video: Boolean) {
        if (video) addVideo()
        connection.createOffer(SessionSdpObserver(this, 0), MediaConstraints())
    }

    fun answerOffer(peer: PeerInfo, sdp: String) {
        if (CallManager.videoEnabled) addVideo()
        connection.setRemoteDescription(SessionSdpObserver(this, 2), SessionDescription(SessionDescription.Type.OFFER, sdp))
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        if (!released) manager.sendIceCandidate(candidate.sdpMLineIndex, candidate.sdpMid, candidate.sdp)
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        if (released) return
        manager.onConnectionStateChanged(newState)
        if (newState == PeerConnection.PeerConnectionState.CONNECTED) {
            fixedRateTimer("call-stats", daemon = true, period = 1000L) {
                synchronized(this@PeerSession) {
                    if (released) cancel() else connection.getStats { report -> SwitchCallback(2).invoke(report) }
                }
            }
        }
    }

    override fun onTrack(transceiver: RtpTransceiver) {
        val track = transceiver.receiver.track()
        if (!released && track is VideoTrack) CallManager.publishRemoteVideo(track)
    }

    companion object {
        private const val STREAM = "mychat"

        /** The GL context shared by the call screen's renderers. */
        val eglBase: EglBase by lazy { EglBase.create() }
    }
}

/**
 * The steps of the offer/answer exchange, by kind: 0 a local description was created (sent, then
 * set), 1 the local one was set, 2 the caller's offer was set (queued candidates applied, answer
 * created), 3 the callee's answer was set (queued candidates applied). A failure ends the call.
 */
class SessionSdpObserver(private val session: PeerSession, private val kind: Int) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription) {
        if (kind != 0 || session.released) return
        session.manager.sendSessionDescription(sdp.type.canonicalForm(), sdp.description)
        session.connection.setLocalDescription(SessionSdpObserver(session, 1), sdp)
    }

    override fun onSetSuccess() {
        if (session.released) return
        if (kind == 2 || kind == 3) session.manager.flushPendingCandidates()
        if (kind == 2) session.connection.createAnswer(SessionSdpObserver(session, 0), MediaConstraints())
    }

    override fun onCreateFailure(error: String?) = fail()

    override fun onSetFailure(error: String?) = fail()

    private fun fail() {
        if (!session.released) CallManager.endCall(LocalizedStrings.translate("Chiamata non riuscita"))
    }
}
