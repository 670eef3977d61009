/*
 * Feeds two successive WebRTC stats reports through SwitchCallback(2) and checks the loss and
 * round-trip figures CallManager derives from them, then renders those figures in CallContent
 * beside the call timer. report() builds one outbound and one inbound audio entry plus a nominated
 * candidate pair. The peer session is released before and after each test so that stats from an
 * earlier test cannot leak in.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallStatsLineTest {
    private val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withBareActivity(rule)
    private val saved = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(saved)
        CallManager.releasePeerSession()
    }

    private fun report(sent: Long, received: Long, packets: Long, lost: Int) = RTCStatsReport(0, mapOf(
        "o" to RTCStats(0, "outbound-rtp", "o", mapOf("kind" to "audio", "bytesSent" to sent)),
        "i" to RTCStats(0, "inbound-rtp", "i", mapOf("kind" to "audio", "bytesReceived" to received,
            "packetsReceived" to packets, "packetsLost" to lost)),
        "p" to RTCStats(0, "candidate-pair", "p", mapOf("nominated" to true, "currentRoundTripTime" to 0.0425)),
    ))

    @Test
    fun aCallInProgressShowsItsTimerAndTheLossAndRoundTripOfTheLastReport() {
        Locale.setDefault(Locale.ITALY)
        CallManager.releasePeerSession()
        SwitchCallback(2).invoke(report(1000, 2000, 100, 0))
        // Between the two reports 95 more packets arrive and 5 more are lost, so 5 of 100 gives
        // the expected 5%; a 0.0425 s round trip is expected as 42 ms.
        SwitchCallback(2).invoke(report(126000, 252000, 195, 5))
        val stats = CallManager.callStats.value!!
        assertEquals(5, stats.lossPercent)
        assertEquals(42, stats.rttMs)

        val connected = CallState(CallPhase.IN_CORSO, connected = true, startedAtMs = System.currentTimeMillis() - 65_000)
        rule.setContent {
            CallScreenKt.CallContent(connected, null, null, CallManager.callStats.value,
                {}, {}, {}, {}, {}, {}, {}, {}, currentComposer, 0)
        }
        rule.onNodeWithText("perdita 5% · 42ms", substring = true).assertExists()
        // Started 65 seconds ago, the timer reads 01:05; matching only 01: leaves room for a
        // second passing.
        rule.onNodeWithText("01:", substring = true).assertExists()
    }
}
