package it.mitevia.mychat

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/**
 * The console host's finger held on the screen, and the phone's audio: the microphone gives its
 * samples (16-bit, 16 kHz mono: 32 bytes a millisecond) in real time, and the player learns a
 * clip's length from its ADTS frames. Robolectric's MediaCodec encodes nothing: each frame's payload
 * is the microphone's samples as they came, so a clip lasts a millisecond for each 32 bytes of it.
 */
object HostAudio {
    @JvmStatic
    fun install() {
        // one source a recording: what the microphone heard while the app was not reading waits
        // for it, as in a phone's buffer, so a clip holds all the time it was recording
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                val start = System.currentTimeMillis()
                var given = 0L

                override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                    given += sizeInBytes
                    Thread.sleep(maxOf(0, given / 32 - (System.currentTimeMillis() - start)))
                    return sizeInBytes
                }
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider { source: DataSource ->
            val clip = File(ReflectionHelpers.getField<String>(source, "dataSource")).readBytes()
            var payload = 0
            var at = 0
            while (at + 7 <= clip.size) {
                val frame = ((clip[at + 3].toInt() and 3) shl 11) or ((clip[at + 4].toInt() and 0xFF) shl 3) or ((clip[at + 5].toInt() and 0xFF) shr 5)
                payload += frame - 7 // the 7-byte header (no CRC) before the payload
                at += frame
            }
            ShadowMediaPlayer.MediaInfo(payload / 32, 0)
        }
    }

    /** A finger put down at the middle of [node] and kept there. */
    @JvmStatic
    fun press(node: SemanticsNodeInteraction) {
        node.performTouchInput { down(center) }
    }

    /** A long press at the middle of [node]. */
    @JvmStatic
    fun longPress(node: SemanticsNodeInteraction) {
        node.performTouchInput { longClick() }
    }

    /** The finger kept on the screen of [root] lifted. */
    @JvmStatic
    fun lift(root: SemanticsNodeInteraction) {
        root.performTouchInput { up() }
    }
}
