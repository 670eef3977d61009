package it.mitevia.mychat

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/**
 * The console host's finger held on the screen, and the phone's audio: the microphone gives its
 * samples (16-bit, 16 kHz mono: 32 bytes a millisecond) in real time, and the player learns a
 * clip's length from its ADTS frames (1024 samples each at 16 kHz), as a decoder would.
 */
object HostAudio {
    @JvmStatic
    fun install() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
        ShadowMediaPlayer.setMediaInfoProvider { source: DataSource ->
            val clip = File(ReflectionHelpers.getField<String>(source, "dataSource")).readBytes()
            var frames = 0
            var at = 0
            while (at + 7 <= clip.size) {
                at += ((clip[at + 3].toInt() and 3) shl 11) or ((clip[at + 4].toInt() and 0xFF) shl 3) or ((clip[at + 5].toInt() and 0xFF) shr 5)
                frames++
            }
            ShadowMediaPlayer.MediaInfo(frames * 64, 0)
        }
    }

    /** A finger put down at the middle of [node] and kept there. */
    @JvmStatic
    fun press(node: SemanticsNodeInteraction) {
        node.performTouchInput { down(center) }
    }

    /** The finger kept on the screen of [root] lifted. */
    @JvmStatic
    fun lift(root: SemanticsNodeInteraction) {
        root.performTouchInput { up() }
    }
}
