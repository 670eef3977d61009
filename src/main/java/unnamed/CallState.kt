package unnamed

/** Where a call stands; CallScreenKt and NotificationUpdateTask pick their texts by this order. */
enum class CallPhase { LIBERA, IN_USCITA, IN_ARRIVO, IN_CORSO, TERMINATA }

/**
 * The call as the screen and the notification show it. [connectStatus] is the status line (or the
 * reason the call ended), [startedAtMs] the moment the media connected (0 before), [connected]
 * whether it has.
 */
data class CallState(
    @JvmField val phase: CallPhase,
    @JvmField val peer: PeerInfo? = null,
    @JvmField val connectStatus: String? = null,
    @JvmField val video: Boolean = false,
    @JvmField val cameraOn: Boolean = false,
    @JvmField val endedLocally: Boolean = false,
    @JvmField val startedAtMs: Long = 0L,
    @JvmField val connected: Boolean = false,
    @JvmField val muted: Boolean = false,
    @JvmField val speakerOn: Boolean = false,
    @JvmField val screenSharing: Boolean = false,
)

/** One stats line of the call: rates in kbit/s, the sent video's size and frame rate, loss in %, round trip in ms. */
data class CallStats(
    @JvmField val uploadKbps: Int,
    @JvmField val downloadKbps: Int,
    @JvmField val fps: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val lossPercent: Int,
    @JvmField val rttMs: Int,
)

/** Sends a call signal (type 1..6 of CallManager, JSON payload) to a contact; the session layer sets it. */
typealias SignalingListener = (PeerInfo, Int, String) -> Unit

/** The name CallManager sends through. */
fun SignalingListener.send(peer: PeerInfo, type: Int, payload: String) = invoke(peer, type, payload)
