/*
 * Runs a press-and-hold voice recording gesture as a pointer-input coroutine. Once the first
 * pointer change arrives and isEnabled returns true, it opens a 16 kHz mono microphone AudioRecord
 * and an AAC encoder inside a VoiceRecorder, starts a daemon reader thread, and publishes the
 * recorder through the RecordingState fields. It then follows that one pointer through each
 * Main-pass event and writes horizontal drag progress to levelState. Releasing finishes the clip
 * and passes it to onRecorded, and dragging left past threshold discards it. Dragging up past
 * maxDrift leaves recording running and sets stoppedFlag. The fields down, locked, cancelled,
 * label and scope carry the loop across suspensions.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaRecorder.AudioSource
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AacRecordingLoop(
  @JvmField val isEnabled: Function0<Any?>?,
  @JvmField val onStop: Function0<Any?>?,
  @JvmField val threshold: Float,
  @JvmField val maxDrift: Float,
  @JvmField val recorderState: RecordingState?,
  @JvmField val activeFlag: RecordingState?,
  @JvmField val levelState: RecordingState?,
  @JvmField val stoppedFlag: RecordingState?,
  @JvmField val onRecorded: Function2<Any?, Any?, Any?>?,
  continuation: CoroutineFrame?
) : dd2(continuation), Function2<Any?, Any?, Any?> {
  /**
   * The first pointer change, kept so that its id and starting position survive each
   * awaitPointerEvent suspension.
   */
  @JvmField var down: PointerChange? = null
  @JvmField var locked = 0
  @JvmField var cancelled = 0
  /**
   * 0 means not started, 1 means resuming with the bx2.b result and 2 means resuming with a
   * pointer event. Any other value makes h6.h run and returns null.
   */
  @JvmField var label = 0
  @JvmField var scope: Any? = null

  /**
   * Each invoke gets a fresh instance with the same arguments, and the receiver scope is stored on
   * it, so resumable state is never shared between runs.
   */
  override fun create(obj: Any?, continuation: CoroutineFrame?): CoroutineFrame? {
    val ou = AacRecordingLoop(isEnabled, onStop, threshold, maxDrift,
      recorderState, activeFlag, levelState, stoppedFlag, onRecorded,
      continuation)
    ou.scope = obj
    return ou
  }

  override fun invoke(scope: Any?, continuation: Any?): Any? {
    return (create(scope as AwaitPointerScope?, continuation as CoroutineFrame?) as AacRecordingLoop).invokeSuspend(Unit)
  }

  override fun invokeSuspend(obj: Any?): Any? {
    val done = Unit
    val pointerScope = scope as AwaitPointerScope?
    val coroutineSingletons = COROUTINE_SUSPENDED
    val state = label
    // Stays 1 only when the pointer is dragged past the lock distance while pressed.
    var lock = 1
    var cancel: Int
    var lockedState: Int
    val e: PointerChange?
    var event: Any?
    if (state == 2) {
      cancel = cancelled
      lockedState = locked
      e = down
      n12.p(obj)
      event = obj
    } else {
      val first: Any?
      if (state == 1) {
        n12.p(obj)
        first = obj
      } else if (state == 0) {
        n12.p(obj)
        scope = pointerScope
        label = 1
        // The bx2.b result becomes the initial pointer change. If bx2.b suspends, resuming with
        // label 1 delivers that value through obj instead.
        first = bx2.b(pointerScope, this, 2)
        if (first === coroutineSingletons) {
          return coroutineSingletons
        }
      } else {
        h6.h("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      e = first as PointerChange?
      if (!(isEnabled!!.invoke() as Boolean)) {
        onStop!!.invoke()
        return done
      }
      val recorder = VoiceRecorder()
      try {
        // The minimum is raised to at least 4096 bytes and then doubled. For example, a minimum of
        // 1280 gives 4096 and then i4 = 8192, which is used both as the AudioRecord buffer and as
        // max-input-size.
        val minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2)
        val bufferSize = if (minBufferSize < 4096) 4096 else minBufferSize
        val i4 = bufferSize * 2
        val audioRecord = AudioRecord(
          AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, i4
        )
        recorder.microphone = audioRecord
        // 1 is AudioRecord.STATE_INITIALIZED. Any other state releases the recorder and ends the
        // gesture without recording.
        if (audioRecord.state != 1) {
          recorder.release()
          return done
        }
        val createAudioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", 16000, 1)
        createAudioFormat.setInteger("aac-profile", 2)
        createAudioFormat.setInteger("bitrate", 24000)
        createAudioFormat.setInteger("max-input-size", i4)
        val createEncoderByType = MediaCodec.createEncoderByType("audio/mp4a-latm")
        // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, which configures the codec as an encoder.
        createEncoderByType.configure(createAudioFormat, null, null, 1)
        createEncoderByType.start()
        recorder.encoder = createEncoderByType
        // recording and startedAt are set before startRecording and before the reader thread
        // starts.
        recorder.recording = true
        recorder.startedAt = System.currentTimeMillis()
        recorder.microphone!!.startRecording()
        // The thread is a daemon, so it does not keep the process alive. It is stored as reader on
        // the recorder.
        val thread = Thread(BackgroundTask(9, recorder))
        thread.isDaemon = true
        thread.start()
        recorder.reader = thread
      } catch (e3: Exception) {
        recorder.release()
        return done
      }
      recorderState!!.setValue(recorder)
      activeFlag!!.setValue(true)
      levelState!!.setValue(0.0f)
      // cancel and lockedState start at 0 and are saved with down and scope before every
      // awaitPointerEvent, because a suspension returns from this method and only fields survive.
      cancel = 0
      lockedState = 0
      scope = pointerScope
      down = e
      locked = lockedState
      cancelled = cancel
      label = 2
      event = pointerScope!!.awaitPointerEvent(PointerEventPass.Main, this)
      if (event === coroutineSingletons) {
        return coroutineSingletons
      }
    }
    while (true) {
      val it = (event as PointerEventChanges).changes.iterator()
      var change: PointerChange? = null
      while (it.hasNext()) {
        val next = it.next() as PointerChange
        // Only the change whose id matches the first one is followed. Other pointers are
        // ignored.
        if (next.id == e!!.id) {
          change = next
          break
        }
      }
      if (change != null) {
        // position packs x float bits in the high 32 bits and y in the low 32. f is down.x minus
        // current.x, so it is positive when the pointer moved left, and f2 is positive when it
        // moved up.
        val f = Float.fromBits((e!!.position shr 32).toInt()) - Float.fromBits((change.position shr 32).toInt())
        val f2 = Float.fromBits((e.position and 0xffffffffL).toInt()) - Float.fromBits((change.position and 0xffffffffL).toInt())
        if (!change.pressed) {
          // On release, the final horizontal distance decides between the two outcomes. With
          // threshold 100, f = 120 discards the clip and f = 50 keeps it.
          cancel = if (f > threshold) 1 else 0
          lock = lockedState
        } else {
          // Progress toward the cancel distance is clamped to [0, 1]. For example, f = 50 with
          // threshold 100 gives 0.5, and a rightward drag gives a negative f that clamps to 0.
          levelState!!.setValue((f / threshold).coerceIn(0.0f, 1.0f))
          if (!(f > threshold)) {
            // When the pointer is within both limits, the change is consumed and the loop waits
            // for the next event. Upward drift past maxDrift falls through with lock still 1.
            if (!(f2 > maxDrift)) {
              change.consume()
              scope = pointerScope
              down = e
              locked = lockedState
              cancelled = cancel
              label = 2
              event = pointerScope!!.awaitPointerEvent(PointerEventPass.Main, this)
              if (event === coroutineSingletons) {
                return coroutineSingletons
              }
              continue
            }
          } else {
            // Passing threshold while still pressed cancels at once, without waiting for release.
            cancel = 1
            lock = lockedState
          }
        }
      } else {
        // If the followed pointer is absent from the event, the gesture ends using the saved
        // cancel value.
        lock = lockedState
      }
      // This branch leaves the recorder running and still stored in recorderState. Only the UI
      // flags change.
      if (lock != 0) {
        stoppedFlag!!.setValue(true)
        levelState!!.setValue(0.0f)
        return done
      }
      val d0 = recorderState
      val e0 = activeFlag
      // Cancel discards the recording through value.discard(). The normal path finishes it through
      // value.finish() and reports it.
      if (cancel != 0) {
        val value = d0!!.getValue() as VoiceRecorder?
        e0!!.setValue(false)
        stoppedFlag!!.setValue(false)
        levelState!!.setValue(0.0f)
        d0.setValue(null)
        if (value != null) {
          value.discard()
          return done
        }
        return done
      }
      // The normal end clears the published state before finish(). A null recorder or a null clip
      // ends without calling onRecorded.
      val value = d0!!.getValue() as VoiceRecorder?
      e0!!.setValue(false)
      stoppedFlag!!.setValue(false)
      levelState!!.setValue(0.0f)
      d0.setValue(null)
      if (value != null) {
        val clip = value.finish()
        if (clip != null) {
          onRecorded!!.invoke(clip.aac, clip.lengthMs)
          return done
        }
      }
      return done
    }
  }
}
