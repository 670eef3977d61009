/*
 * Runs at most one WebRTC call at a time and keeps all of its state in companion-object fields and
 * in StateFlows that callers observe. An outgoing call goes through call, the optional
 * startupAction, startCall, awaitIceServers, startAudio and then the session's createOffer. An
 * incoming call is stored and rung by the SIGNAL_OFFER branch of handleSignal; when answered, it
 * goes through resumeConnecting, awaitIceServers, startAudio and answerOffer. Remote ICE
 * candidates that arrive before the remote description is applied wait in pendingIceCandidates
 * until flushPendingCandidates drains them. endCall releases the session, restores normal audio,
 * shows TERMINATA with a reason for two seconds and then returns to LIBERA.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.CameraVideoCapturer
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * Singleton che tiene lo stato della chiamata WebRTC, riceve i segnali in arrivo via [handleSignal]
 * e invia quelli in uscita tramite [signalingListener].
 */
class CallManager {

    /**
     * Builds a new PeerSession with whatever iceServers holds, which can still be empty after
     * awaitIceServers gives up. Returns false when appContext is unset or when a setup step
     * throws. Only in the second case has the call already been ended with the error text, and in
     * both cases the callers skip the offer or answer.
     */
    fun startAudio(): Boolean {
        val ctx = appContext ?: return false
        // Releasing first keeps a single session alive, cancels the previous timer loop and clears
        // the timer text and stats counters.
        releasePeerSession()

        return try {
            peerSession = PeerSession(ctx, iceServers, this)
            // Audio in modalità "comunicazione"; vivavoce solo nelle videochiamate.
            getAudioManager()?.apply {
                mode = AudioManager.MODE_IN_COMMUNICATION
                isSpeakerphoneOn = videoEnabled
            }
            if (videoEnabled) {
                // Video calls start with the camera flag on, so the first toggleCamera turns the
                // local track off.
                _callState.value = _callState.value.copy(cameraOn = true)
            }
            // Cancelled before relaunching so only one loop writes timerState.
            callJob?.cancel()
            // Aggiorna il timer della chiamata finché la sessione resta attiva.
            callJob = callScope.launch {
                while (true) {
                    // startedAtMs stays 0 until onConnectionStateChanged sees CONNECTED, so the
                    // text stays null until then. A call connected 125 000 ms ago gives 125 s and
                    // "02:05"; minutes are not wrapped, so 3 725 s shows "62:05".
                    val startedAt = _callState.value.startedAtMs
                    if (startedAt != 0L) {
                        val seconds = (System.currentTimeMillis() - startedAt) / 1000
                        _timerState.value = String.format("%02d:%02d", seconds / 60, seconds % 60)
                    }
                    // The loop has no exit of its own and ends only when callJob is cancelled.
                    delay(1000)
                }
            }
            true
        } catch (t: Throwable) {
            peerSession = null
            // The translated text is a format pattern whose %s receives the exception message,
            // printed as "null" when the throwable has none.
            endCall(String.format(LocalizedStrings.translate("Audio non disponibile: %s"), t.message))
            false
        }
    }

    /**
     * Nothing is sent without a current peer. Only type "offer" adds the "video" key that
     * parseVideoFlag reads from a received offer, and only an offer is kept in lastOfferJson; any
     * other type goes out as SIGNAL_ANSWER.
     */
    @Throws(JSONException::class)
    fun sendSessionDescription(type: String, sdp: String) {
        val peer = currentPeer ?: return
        val payload = JSONObject().put("sdp", sdp)
        if (type == "offer") payload.put("video", videoEnabled)
        val json = payload.toString()
        if (type == "offer") lastOfferJson = json
        val signalType = if (type == "offer") SIGNAL_OFFER else SIGNAL_ANSWER
        signalingListener?.send(peer, signalType, json)
    }

    /**
     * The keys "mid", "idx" and "cand" are the ones the SIGNAL_ICE branch of handleSignal reads
     * back.
     */
    @Throws(JSONException::class)
    fun sendIceCandidate(index: Int, mid: String, cand: String) {
        val peer = currentPeer ?: return
        val json = JSONObject().put("mid", mid).put("idx", index).put("cand", cand).toString()
        signalingListener?.send(peer, SIGNAL_ICE, json)
    }

    /** Candidate raccolti prima della remote description: si applicano quando questa è impostata. */
    fun flushPendingCandidates() {
        // Raised before the lock is taken, so a candidate that handleSignal queues after this
        // drain sees the flag and triggers its own flush instead of staying queued.
        remoteDescriptionSet = true
        // Without a session the queue is kept until a later flush or until endCall clears it.
        val peer = peerSession ?: return
        // The list's own monitor, also used when queuing, keeps additions out between the loop and
        // the clear.
        synchronized(pendingIceCandidates) {
            for ((mid, index, cand) in pendingIceCandidates) {
                if (peer.released) break
                // Each failure is swallowed on its own, so one bad candidate does not stop the
                // rest.
                try { peer.connection.addIceCandidate(IceCandidate(mid, index, cand)) } catch (ignored: Throwable) {}
            }
            pendingIceCandidates.clear()
        }
    }

    /**
     * CONNECTED moves the call to IN_CORSO and stamps startedAtMs only while it is 0, so a
     * reconnection keeps counting from the first connection. FAILED, DISCONNECTED and CLOSED end
     * the call only from IN_CORSO or IN_USCITA, which leaves a ringing incoming call untouched.
     */
    fun onConnectionStateChanged(state: PeerConnection.PeerConnectionState) {
        when (state) {
            PeerConnection.PeerConnectionState.CONNECTED -> {
                _callState.value = _callState.value.copy(
                    phase = CallPhase.IN_CORSO,
                    connected = true,
                    endedLocally = false,
                    startedAtMs = if (_callState.value.startedAtMs == 0L) System.currentTimeMillis() else _callState.value.startedAtMs,
                    connectStatus = null
                )
            }
            PeerConnection.PeerConnectionState.FAILED,
            PeerConnection.PeerConnectionState.DISCONNECTED,
            PeerConnection.PeerConnectionState.CLOSED -> {
                if (_callState.value.phase == CallPhase.IN_CORSO || _callState.value.phase == CallPhase.IN_USCITA) {
                    // endedLocally, set by hangUp, selects no reason over the failure text, so a
                    // drop after our own hang-up is not shown as a failure.
                    endCall(if (!_callState.value.endedLocally) LocalizedStrings.translate("Chiamata non riuscita")
                            else null)
                }
            }
            else -> {}
        }
    }

    /** Chiede la lista dei server ICE e attende fino a 20 volte 100 ms che arrivi. */
    suspend fun awaitIceServers() {
        // The request fires on every call, even when servers are known. Only an assignment to
        // iceServers elsewhere ends the poll early; after 2 s it returns anyway and the caller
        // continues with an empty list.
        iceServersRequest?.invoke()
        if (iceServers.isNotEmpty()) return
        var attempt = 0
        while (attempt < 20 && iceServers.isEmpty()) {
            delay(100)
            attempt++
        }
    }

    /**
     * All state lives here and is shared by every CallManager object; the call flows use instance
     * for startAudio, awaitIceServers and flushPendingCandidates.
     */
    companion object {
        /**
         * Signal codes sent through signalingListener and dispatched in handleSignal; any other
         * code is ignored there.
         */
        private const val SIGNAL_OFFER = 1
        private const val SIGNAL_ANSWER = 2
        private const val SIGNAL_ICE = 3
        private const val SIGNAL_HANGUP = 4
        private const val SIGNAL_RINGING = 5
        private const val SIGNAL_BUSY = 6
        /** How long an outgoing call rings before "Nessuna risposta". */
        private const val NO_ANSWER_MS = 45_000L

        val instance = CallManager()

        /** Stato osservabile della chiamata. */
        private val _callState = MutableStateFlow(CallState(CallPhase.LIBERA))
        @JvmField
        val callState: StateFlow<CallState> = _callState.asStateFlow()
        /**
         * Set through publishLocalVideo and publishRemoteVideo, reset to null by endCall.
         */
        private val _remoteVideoTrack = MutableStateFlow<VideoTrack?>(null)
        @JvmField
        val remoteVideoTrack: StateFlow<VideoTrack?> = _remoteVideoTrack.asStateFlow()
        private val _localVideoTrack = MutableStateFlow<VideoTrack?>(null)
        @JvmField
        val localVideoTrack: StateFlow<VideoTrack?> = _localVideoTrack.asStateFlow()
        /** The last stats line, written by SwitchCallback(2) from the session's reports. */
        @JvmField
        val callStats = MutableStateFlow<CallStats?>(null)
        private val _timerState = MutableStateFlow<String?>(null)
        val timerState: StateFlow<String?> = _timerState.asStateFlow()

        // -- stato interno --
        private val callScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        /**
         * Volatile because signaling callers and callScope coroutines both read and write these
         * flags.
         */
        @Volatile
        var remoteDescriptionSet = false
        @Volatile
        var videoEnabled = false
        var callJob: Job? = null
        /**
         * Only startCall cancels this countdown, so its own phase and peer checks keep a stale one
         * from ending a later call.
         */
        var noAnswerJob: Job? = null
        @JvmField
        var callStartMillis = 0L
        /**
         * releasePeerSession sets these counters and callStats back to zero or null for each
         * session.
         */
        var lastStatsAtMs = 0L
        @JvmField
        var lastBytesSent = 0L
        var lastBytesReceived = 0L
        @JvmField
        var lastPacketsLost = 0L
        @JvmField
        var appContext: Context? = null
        @JvmField
        var signalingListener: SignalingListener? = null
        /** SwitchCallback(2)'s previous bytes-received and packets-received totals. */
        @JvmField
        var lastStatsMillis = 0L
        @JvmField
        var lastFrameCount = 0L
        /** Runs the action once a session with the contact exists; the session layer sets it. */
        @JvmField
        var startupAction: ((PeerInfo, () -> Unit) -> Unit)? = null
        var iceServersRequest: (() -> Unit)? = null
        var peerSession: PeerSession? = null
        @JvmField
        var currentPeer: PeerInfo? = null
        /**
         * SDP of the received offer, kept until answer hands it to answerOffer through
         * resumeConnecting.
         */
        var remoteSdp: String? = null
        var lastOfferJson: String? = null
        var iceServers: List<PeerConnection.IceServer> = emptyList()
        /**
         * Queued remote candidates as (mid, index, candidate), guarded by synchronizing on the
         * list itself.
         */
        val pendingIceCandidates = ArrayList<Triple<String, Int, String>>()

        fun publishLocalVideo(track: VideoTrack?) {
            _localVideoTrack.value = track
        }

        fun publishRemoteVideo(track: VideoTrack?) {
            _remoteVideoTrack.value = track
        }

        /**
         * Null when appContext is unset or the service is not an AudioManager; callers null-check
         * it, so audio changes are then skipped.
         */
        fun getAudioManager(): AudioManager? =
            appContext?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        /**
         * Ignored while a call is active. Per-call fields are reset and IN_USCITA is published
         * before two coroutines start: one sets up the session and sends the offer, the other
         * hangs up after NO_ANSWER_MS.
         */
        @JvmStatic
        fun startCall(peer: PeerInfo, video: Boolean) {
            if (isCallActive()) return
            currentPeer = peer
            remoteDescriptionSet = false
            lastOfferJson = null
            videoEnabled = video
            _callState.value = CallState(
                phase = CallPhase.IN_USCITA,
                peer = peer,
                connectStatus = LocalizedStrings.translate("Connessione…"),
                video = video
            )
            callScope.launch {
                instance.awaitIceServers()
                // An offer is created only if the call is still this one (a hang-up during the wait
                // starts nothing) and the audio/peer setup succeeded. On failure, startAudio has
                // already ended the call.
                if (currentPeer === peer && instance.startAudio()) peerSession?.createOffer(video)
            }
            // A call still ringing after NO_ANSWER_MS ends with "Nessuna risposta".
            noAnswerJob?.cancel()
            noAnswerJob = callScope.launch {
                delay(NO_ANSWER_MS)
                // The === check treats a different PeerInfo object, even for the same contact, as
                // another call. An answered call is already IN_CORSO, so only an unanswered one is
                // hung up, which also sends SIGNAL_HANGUP.
                if (_callState.value.phase == CallPhase.IN_USCITA && currentPeer === peer) hangUp(LocalizedStrings.translate("Nessuna risposta"))
            }
        }

        /** The call button: [startupAction] makes sure a Signal session with [peer] exists, then the call starts. */
        @JvmStatic
        fun call(peer: PeerInfo, video: Boolean) {
            // invoke returns Unit, never null, so the elvis branch runs only when startupAction is
            // unset; otherwise startCall runs when the action calls back.
            startupAction?.invoke(peer) { startCall(peer, video) } ?: startCall(peer, video)
        }

        /** Answers the ringing call. */
        @JvmStatic
        fun answer() {
            val peer = currentPeer ?: return
            // Without a current peer nothing happens; the phase is not checked, and
            // resumeConnecting also needs a stored remote SDP.
            startupAction?.invoke(peer) { resumeConnecting() } ?: resumeConnecting()
        }

        /** Hang up or reject here: the other side gets the hang-up, this side ends with [reason]. */
        @JvmStatic
        fun hangUp(reason: String?) {
            // Set before endCall so a connection-state change or hang-up signal handled during
            // teardown shows no failure text; endCall then replaces the whole state.
            _callState.value = _callState.value.copy(endedLocally = true)
            // Sent before endCall clears currentPeer, with an empty payload.
            currentPeer?.let { signalingListener?.send(it, SIGNAL_HANGUP, "") }
            endCall(reason)
        }

        @JvmStatic
        fun toggleMute() {
            // The new value comes from the state flag, not from the device; endCall unmutes the
            // microphone.
            val muted = !_callState.value.muted
            getAudioManager()?.isMicrophoneMute = muted
            _callState.value = _callState.value.copy(muted = muted)
        }

        @JvmStatic
        fun toggleSpeaker() {
            // The state flag drives the device setting; endCall turns the speakerphone off.
            val on = !_callState.value.speakerOn
            getAudioManager()?.isSpeakerphoneOn = on
            _callState.value = _callState.value.copy(speakerOn = on)
        }

        @JvmStatic
        fun toggleCamera() {
            // The state changes first, then the track takes the new value; without a local track
            // only the flag changes.
            _callState.value = _callState.value.copy(cameraOn = !_callState.value.cameraOn)
            _localVideoTrack.value?.setEnabled(_callState.value.cameraOn)
        }

        /** Front and back camera, where the session has a camera capturer. */
        @JvmStatic
        fun switchCamera() {
            (peerSession?.videoCapturer as? CameraVideoCapturer)?.switchCamera(null)
        }

        /** Asks the person's consent to capture the screen (MainActivity sets it); the answer comes to [startScreenShare]. */
        @JvmField
        var screenCaptureRequest: (() -> Unit)? = null

        @JvmStatic
        fun toggleScreenShare() {
            // Starting needs consent through screenCaptureRequest and completes in
            // startScreenShare; with no handler set, nothing happens.
            if (_callState.value.screenSharing) stopScreenShare() else screenCaptureRequest?.invoke()
        }

        /** The consent given: the call sends the screen. */
        @JvmStatic
        fun startScreenShare(data: Intent) {
            val session = peerSession ?: return
            session.startScreenShare(data)
            // The flag follows whether the session now has a screen capturer, so a start that
            // produced none leaves it false.
            _callState.value = _callState.value.copy(screenSharing = session.screenCapturer != null)
        }

        /** Sharing stopped (the button, or the projection ended): the camera again. */
        @JvmStatic
        fun stopScreenShare() {
            // A released session is skipped, but the flag is cleared either way.
            peerSession?.takeIf { !it.released }?.stopScreenShare()
            _callState.value = _callState.value.copy(screenSharing = false)
        }

        /**
         * The session is released before audio routing is restored and per-call fields are
         * cleared; the resulting TERMINATA state carries reason as its status text.
         */
        @JvmStatic
        fun endCall(reason: String?) {
            releasePeerSession()
            getAudioManager()?.apply {
                mode = AudioManager.MODE_NORMAL
                isSpeakerphoneOn = false
                isMicrophoneMute = false
            }
            currentPeer = null
            remoteSdp = null
            lastOfferJson = null
            remoteDescriptionSet = false
            videoEnabled = false
            _remoteVideoTrack.value = null
            _localVideoTrack.value = null
            synchronized(pendingIceCandidates) {
                pendingIceCandidates.clear()
            }
            // A fresh CallState drops the peer, flags and startedAtMs.
            _callState.value = CallState(phase = CallPhase.TERMINATA, connectStatus = reason)
            // Dopo aver mostrato il motivo della chiusura torna allo stato libero.
            callScope.launch {
                delay(2000)
                // isCallActive treats TERMINATA as idle, so a call started during the two seconds
                // changes the phase and is not overwritten here.
                if (_callState.value.phase == CallPhase.TERMINATA) {
                    _callState.value = CallState(CallPhase.LIBERA)
                }
            }
        }

        /**
         * Resets timer and stats fields even without a session. The released flag, checked and set
         * under the session's monitor, limits teardown to once per session. Each step catches its
         * own Throwable so one failing dispose does not skip the rest.
         */
        fun releasePeerSession() {
            callJob?.cancel()
            callJob = null
            _timerState.value = null
            callStartMillis = 0L
            lastStatsAtMs = 0L
            lastBytesSent = 0L
            lastBytesReceived = 0L
            lastStatsMillis = 0L
            lastFrameCount = 0L
            callStats.value = null
            lastPacketsLost = 0L
            val session = peerSession
            if (session != null) {
                synchronized(session) {
                    if (!session.released) {
                        session.released = true
                        try { session.videoCapturer?.stopCapture() } catch (ignored: Throwable) {}
                        try { session.videoCapturer?.dispose() } catch (ignored: Throwable) {}
                        try { session.surfaceTextureHelper?.dispose() } catch (ignored: Throwable) {}
                        try { session.screenCapturer?.stopCapture() } catch (ignored: Throwable) {}
                        try { session.screenCapturer?.dispose() } catch (ignored: Throwable) {}
                        try { session.screenSurfaceTextureHelper?.dispose() } catch (ignored: Throwable) {}
                        try { session.connection.dispose() } catch (ignored: Throwable) {}
                        try { session.factory.dispose() } catch (ignored: Throwable) {}
                        try { session.videoSource?.dispose() } catch (ignored: Throwable) {}
                        try { session.screenVideoSource?.dispose() } catch (ignored: Throwable) {}
                    }
                }
            }
            peerSession = null
        }

        /**
         * A malformed payload or a missing "sdp" key yields "" instead of an exception.
         */
        fun parseSdp(json: String): String =
            runCatching { JSONObject(json).getString("sdp") }.getOrElse { "" }

        /**
         * false when the payload is malformed or has no "video" key.
         */
        fun parseVideoFlag(json: String): Boolean =
            runCatching { JSONObject(json).optBoolean("video", false) }.getOrElse { false }

        @JvmStatic
        fun isCallActive(): Boolean {
            val phase = _callState.value.phase
            return phase != CallPhase.LIBERA && phase != CallPhase.TERMINATA
        }

        /**
         * Peers are compared by public-key content, not by reference; samePeer is false when no
         * call has a peer.
         */
        @JvmStatic
        fun handleSignal(peer: PeerInfo, type: Int, payload: String) {
            val current = currentPeer
            val samePeer = current != null && current.publicKey.contentEquals(peer.publicKey)
            when (type) {
                SIGNAL_OFFER -> {
                    // An offer while idle becomes a ringing incoming call. Candidates left from an
                    // earlier call are dropped, SIGNAL_RINGING goes back, and no session exists
                    // until answer.
                    if (!isCallActive()) {
                        currentPeer = peer
                        remoteSdp = parseSdp(payload)
                        videoEnabled = parseVideoFlag(payload)
                        remoteDescriptionSet = false
                        pendingIceCandidates.clear()
                        _callState.value = CallState(phase = CallPhase.IN_ARRIVO, peer = peer, video = videoEnabled)
                        signalingListener?.send(peer, SIGNAL_RINGING, "")
                        return
                    }
                    // Offerta ripetuta dallo stesso interlocutore mentre squilla: aggiorna solo l'SDP.
                    if (samePeer && _callState.value.phase == CallPhase.IN_ARRIVO) {
                        remoteSdp = parseSdp(payload)
                        videoEnabled = parseVideoFlag(payload)
                        signalingListener?.send(peer, SIGNAL_RINGING, "")
                        return
                    }
                    // An offer from another peer during a call gets SIGNAL_BUSY; one from the same
                    // peer outside IN_ARRIVO is ignored.
                    if (!samePeer) {
                        signalingListener?.send(peer, SIGNAL_BUSY, "")
                    }
                }
                SIGNAL_ANSWER -> {
                    // Nothing happens without a live session, and errors are ignored; a malformed
                    // payload passes "" as the SDP.
                    val session = peerSession
                    if (session != null) {
                        val sdp = parseSdp(payload)
                        if (!session.released) {
                            try {
                                session.connection.setRemoteDescription(
                                    SessionSdpObserver(session, 3),
                                    SessionDescription(SessionDescription.Type.ANSWER, sdp)
                                )
                            } catch (ignored: Throwable) {}
                        }
                    }
                }
                SIGNAL_ICE -> {
                    // An unparseable payload is dropped; missing fields become "" and 0.
                    val json = runCatching { JSONObject(payload) }.getOrNull() ?: return
                    val mid = json.optString("mid")
                    val index = json.optInt("idx")
                    val cand = json.optString("cand")
                    // Applied at once only when a session exists and the remote description is
                    // set; otherwise it is queued.
                    if (peerSession != null && remoteDescriptionSet) {
                        val session = peerSession
                        if (session != null && !session.released) {
                            try { session.connection.addIceCandidate(IceCandidate(mid, index, cand)) } catch (ignored: Throwable) {}
                        }
                        return
                    }
                    synchronized(pendingIceCandidates) {
                        pendingIceCandidates.add(Triple(mid, index, cand))
                    }
                    // A flush that set the flag since the check above may have drained the queue
                    // already: this candidate then goes with a flush of its own.
                    if (remoteDescriptionSet) instance.flushPendingCandidates()
                }
                // Hang-up and busy end the call only when they come from its peer.
                SIGNAL_HANGUP -> if (samePeer) {
                    // A reason is shown only when this side did not start the hang-up.
                    endCall(if (!_callState.value.endedLocally) LocalizedStrings.translate("Chiamata terminata") else null)
                }
                SIGNAL_RINGING -> {
                    // Only an outgoing call updates its status text; elsewhere the signal is
                    // ignored.
                    if (_callState.value.phase == CallPhase.IN_USCITA) {
                        _callState.value = _callState.value.copy(
                            connectStatus = LocalizedStrings.translate("Sta squillando…")
                        )
                    }
                }
                SIGNAL_BUSY -> if (samePeer) endCall(LocalizedStrings.translate("Occupato"))
                else -> {}
            }
        }

        @JvmStatic
        fun resumeConnecting() {
            // Needs a current peer and a stored offer SDP. startedAtMs 0 makes the timer wait for
            // CONNECTED; answerOffer runs only if the call is still this one and startAudio
            // succeeded.
            val peer = currentPeer ?: return
            val sdp = remoteSdp ?: return
            _callState.value = _callState.value.copy(
                phase = CallPhase.IN_CORSO,
                startedAtMs = 0L,
                connectStatus = LocalizedStrings.translate("Connessione…")
            )
            callScope.launch {
                instance.awaitIceServers()
                if (currentPeer === peer && instance.startAudio()) peerSession?.answerOffer(peer, sdp)
            }
        }
    }
}
