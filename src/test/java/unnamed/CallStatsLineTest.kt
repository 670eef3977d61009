package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallStatsLineTest {
    private val rule = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)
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
        rule.onNodeWithText("01:", substring = true).assertExists()
    }
}
