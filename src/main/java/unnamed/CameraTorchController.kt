/*
 * Forwards a, b and c to the t10 held in controller. On capture batches, c adds a post-step.
 * Before forwarding a batch, c scans for a request whose corrected torch mode is 2 and, if one is
 * found, checks whether cameraInfo.e.d() reports 1. Only when both hold does it launch q(results,
 * this, null, 11) on defaultScope.e once the delegate returns. That decision is kept in the u10
 * continuation (W holds the flag, Z the state) so it survives the delegate's suspension.
 * hasTorchQuirk records whether the device quirk list contains
 * TorchIsClosedAfterImageCapturingQuirk.
 */
package unnamed

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CameraTorchController(
    cameraControl: zw,
    @JvmField val config: u72,
    @JvmField val defaultScope: c73,
    @JvmField val cameraInfo: w23
) :
    p00 {

    @JvmField
    val torchEnabled: gw2 = gw2(r00(cameraControl, 1))

    @JvmField
    val controller: gw2 = gw2(g4(13, this))

    /**
     * Stores level on the t10 as l.
     */
    override fun a(level: Int) {
        (this.controller.value as t10).l = level
    }

    override fun b(token: Int, nextStageName: Int): d10 {
        val value = this.controller.value as t10
        return d10(value, token, nextStageName)
    }

    override fun c(
        batch: List<*>?, rtfIndex: Int, stage: s90?,
        leftPadding: Int, rightPadding: Int, tabIndex: Int, continuation: kb0?
    ): Any? {
        val state: u10
        // A u10 with the sign bit of Z set is a resumption of this call. Clearing the bit leaves
        // the real state, either 0 or 1.
        if (continuation is u10 && (continuation.Z and Int.MIN_VALUE) != 0) {
            state = continuation
            state.Z = continuation.Z - Int.MIN_VALUE
        } else {
            state = u10(this, continuation)
        }
        var result: Any? = state.X
        var enabled: Boolean
        if (state.Z != 0) {
            if (state.Z != 1) {
                h6.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            enabled = state.W
            n12.p(result)
        } else {
            n12.p(result)
            enabled = false
            // For an empty batch the scan is skipped, enabled stays false, and the batch is still
            // forwarded.
            if (batch == null || !(batch as ArrayList<*>).isEmpty()) {
                val requests = batch as ArrayList<*>
                val size = requests.size
                var index = 0
                var flashRequested = false
                // Stops at the first request whose corrected mode is 2.
                while (index < size) {
                    val cameraCaptureResult = requests[index] as i00?
                    index++
                    val isEnabled = torchEnabled.value as Boolean
                    var torchMode = cameraCaptureResult!!.c
                    // The corrected value is 4 when rtfIndex is 3 and the torch is off, and -1
                    // when the mode is neither -1 nor 5, which keeps the original mode. Otherwise
                    // it is 2. For example, rtfIndex 1 with mode 5 gives 2, and rtfIndex 3 with
                    // the torch off gives 4, so that request does not count.
                    val corrected = if (rtfIndex == 3 && !isEnabled) {
                        4
                    } else if (torchMode != -1 && torchMode != 5) {
                        -1
                    } else {
                        2
                    }
                    if (corrected != -1) {
                        torchMode = corrected
                    }
                    if (torchMode == 2) {
                        flashRequested = true
                        break
                    }
                }
                if (flashRequested) {
                    val torchState = cameraInfo.e.d() as Int?
                    if (torchState != null && torchState == 1) {
                        enabled = true
                    }
                }
            }
            val value = controller.value as t10
            // enabled is saved before the delegate call because the delegate may suspend and
            // resume through state 1.
            state.W = enabled
            state.Z = 1
            result = value.c(batch, rtfIndex, stage, leftPadding, rightPadding, tabIndex, state)
            val coroutineSingletons = COROUTINE_SUSPENDED
            if (result === coroutineSingletons) {
                return coroutineSingletons
            }
        }
        val results = result as List<*>?
        if (enabled) {
            // The follow-up is launched only after the delegate's results exist, and those same
            // results are returned without waiting for it.
            zl1.I(defaultScope.e, null, null, q(results, this, null, 11), 3)
        }
        return results
    }

    companion object {
        @JvmField
        val hasTorchQuirk: Boolean = ei0.a().b(
            TorchIsClosedAfterImageCapturingQuirk::class.java
        ) != null
    }
}
