package unnamed

import android.media.MediaPlayer
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.io.File
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.delay

/** Voice notes: sending one (inner type 5), the hold-to-record control, and a note in the chat. */
object VoiceNotes {
    /**
     * Sends the recorded [audio] ([durationMs] long) to [chat] (ChatActionLambda(peer, 1)). Each
     * chunk has sendImage's header (kind 5, TTL hours, time, 8 id bytes), then its index, the chunk
     * count and the length in ms (the fields decodePacket reads as dataLen, durationMs and codecId).
     */
    @JvmStatic
    fun send(chat: Chat, audio: ByteArray, durationMs: Long) {
        val acc = ChatUploadManager.account ?: return
        val id = IdGenerator.newId()
        val now = System.currentTimeMillis()
        val chunks = (audio.indices step 24576).map { audio.copyOfRange(it, minOf(it + 24576, audio.size)) }
        ChatUploadManager.trackPending(chat, PendingFile(
            id, MediaType.VOCE, audio, now, now + acc.ttlHours.toLong() * 60 * 60 * 1000,
            0, 0, durationMs.toInt(), chunks.size, chunks.size, null, null, true
        ))
        val payloads = chunks.mapIndexed { index, chunk ->
            ByteBuffer.allocate(26 + chunk.size).apply {
                put(0x05.toByte()); put(acc.ttlHours.coerceIn(1, 168).toByte())
                putLong(now)
                put(ChatUploadManager.hexToBytes(id))
                putShort(index.toShort())
                putShort(chunks.size.toShort())
                putInt(durationMs.toInt())
                put(chunk)
            }.array()
        }
        ChatUploadManager.enqueueChunks(chat, id, payloads)
    }
}

/** A position packed as AacRecordingLoop reads it: x's float bits high, y's low. */
private fun change(real: PointerInputChange) = PointerChange(
    (real.position.x.toRawBits().toLong() shl 32) or (real.position.y.toRawBits().toLong() and 0xffffffffL)
).also { it.id = real.id.value; it.pressed = real.pressed }

/** The pointer scope AacRecordingLoop awaits through: the driver below hands each event in. */
private object HandedIn : AwaitPointerScope {
    override fun awaitPointerEvent(pass: PointerEventPass, continuation: CoroutineFrame?): Any? = COROUTINE_SUSPENDED
}

/**
 * Runs one AacRecordingLoop per gesture (a compiled restricted suspend lambda over
 * awaitPointerEventScope): it is resumed with the first down (label 1), then with each pointer event
 * (label 2), until it returns; the changes it consumed are consumed here.
 */
suspend fun PointerInputScope.recordOnHold(loop: () -> AacRecordingLoop) = awaitEachGesture {
    val frame = loop().create(HandedIn, null) as AacRecordingLoop
    var result = frame.invokeSuspend(Unit)
    while (result === COROUTINE_SUSPENDED) {
        val real = if (frame.label == 1) listOf(awaitFirstDown()) else awaitPointerEvent(PointerEventPass.Main).changes
        val changes = real.map(::change)
        result = frame.invokeSuspend(if (frame.label == 1) changes[0] else PointerEventChanges(changes))
        changes.forEachIndexed { i, it -> if (it.consumed) real[i].consume() }
    }
}

/**
 * The voice control: held, it records through AacRecordingLoop while the microphone may be used
 * (else it asks for it); released, the note goes through [onSendVoice]; dragged left past the
 * threshold it is discarded, up past the drift it is locked, and then sent or discarded by the
 * buttons.
 */
@Composable
fun VoiceControl(
    micGranted: () -> Boolean, requestMic: () -> Unit, onSendVoice: (Any?, Any?) -> Unit,
    onStartRecording: () -> Unit, onStopRecording: () -> Unit,
) {
    val recorder = remember { RecordingState(mutableStateOf(null)) }
    val active = remember { RecordingState(mutableStateOf(false)) }
    val level = remember { RecordingState(mutableStateOf(0f)) }
    val locked = remember { RecordingState(mutableStateOf(false)) }
    val recording = active.getValue() == true
    var started by remember { mutableStateOf(false) }
    LaunchedEffect(recording) {
        if (recording) onStartRecording() else if (started) onStopRecording()
        started = started || recording
    }
    val sent = remember(onSendVoice) { object : Function2<Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?): Any? = onSendVoice(p1, p2) } }
    val threshold = with(LocalDensity.current) { 96.dp.toPx() }
    val drift = with(LocalDensity.current) { 72.dp.toPx() }
    if (recording && locked.getValue() == true) {
        fun finish(send: Boolean) {
            val clip = recorder.getValue() as VoiceRecorder?
            recorder.setValue(null); active.setValue(false); locked.setValue(false)
            if (!send) clip?.discard() else clip?.finish()?.let { onSendVoice(it.aac, it.lengthMs) }
        }
        TextButton({ finish(false) }) { Text(LocalizedStrings.translate("Annulla nota")) }
        TextButton({ finish(true) }) { Text(LocalizedStrings.translate("Invia nota")) }
        return
    }
    // One size whatever it shows, so the finger held on it stays where the gesture started.
    Box(Modifier.size(160.dp, 64.dp).pointerInput(sent) {
        recordOnHold { AacRecordingLoop(micGranted, requestMic, threshold, drift, recorder, active, level, locked, sent, null) }
    }.padding(8.dp), contentAlignment = Alignment.Center) {
        Text(if (recording) LocalizedStrings.translate("‹ annulla") + "   " + LocalizedStrings.translate("↑ blocca")
            else LocalizedStrings.translate("Tieni premuto per registrare, scorri su per bloccare"))
    }
}

/** A voice note in the chat: its length (played / whole, once all its chunks are in) and play or stop. */
@Composable
fun VoiceNoteItem(item: PendingFile) {
    val context = LocalContext.current
    val bytes by item.data.collectAsState()
    val progress by item.progress.collectAsState()
    var player by remember { mutableStateOf<MediaPlayer?>(null) }
    var played by remember { mutableStateOf(0) }
    DisposableEffect(item) { onDispose { player?.release() } }
    // the time played, read while it plays; back to 0 once the player ends or is stopped
    LaunchedEffect(player) {
        played = 0
        val playing = player ?: return@LaunchedEffect
        while (player === playing) {
            played = playing.currentPosition
            delay(200)
        }
    }
    fun time(ms: Int) = "%d:%02d".format(ms / 60000, ms / 1000 % 60)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(LocalizedStrings.translate("nota vocale · %s/%s").format(
            if (bytes == null) "$progress" else time(if (player == null) 0 else played),
            if (bytes == null) "${item.total}" else time(item.durationMs)
        ))
        val clip = bytes ?: return@Row
        if (player == null) {
            TextButton({
                val file = File(context.cacheDir, "voce-${item.id}.aac").apply { writeBytes(clip) }
                player = MediaPlayer().apply {
                    setDataSource(file.path)
                    setOnCompletionListener { it.release(); file.delete(); player = null }
                    prepare()
                    start()
                }
            }) { Text(LocalizedStrings.translate("Riproduci")) }
        } else {
            TextButton({ player?.release(); player = null }) { Text(LocalizedStrings.translate("Ferma")) }
        }
    }
}
