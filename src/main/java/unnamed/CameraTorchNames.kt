package unnamed

import kotlinx.coroutines.CoroutineScope

// The names CameraTorchController (a CameraX camera-pipe copy that nothing starts) uses: the
// real types where they fit, else the smallest shapes, with no behaviour.

/** Library internal (no behaviour here): the camera control the torch state is read from. */
interface zw

/** Library internal (no behaviour here): the camera config. */
interface u72

/** Library internal (no behaviour here): the scope the follow-up is launched in (e). */
open class c73(@JvmField val e: CoroutineScope)

/** Library internal (no behaviour here): the camera info whose e.d() is the torch state. */
open class w23(@JvmField val e: TorchState) {
    /** The torch state's current value (d). */
    interface TorchState {
        fun d(): Any?
    }
}

/** Library internal (no behaviour here): a capture pipeline stage. */
interface p00 {
    fun a(level: Int)

    fun b(token: Int, nextStageName: Int): d10

    fun c(batch: List<*>?, rtfIndex: Int, stage: s90?, leftPadding: Int, rightPadding: Int, tabIndex: Int, continuation: kb0?): Any?
}

/** A value made on first use (Kotlin's lazy) from its initializer. */
class gw2(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}

/** Library internal (no behaviour here): the initializer of the torch-enabled value. */
class r00(@JvmField val cameraControl: zw, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** Library internal (no behaviour here): the initializer of the controller value (kind 13). */
class g4(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = null
}

/** Library internal (no behaviour here): the next stage of a capture. */
class d10(@JvmField val controller: t10, @JvmField val token: Int, @JvmField val nextStageName: Int)

/** Library internal (no behaviour here): a capture stage argument. */
interface s90

/** Library internal (no behaviour here): a continuation as the capture stage passes it. */
interface kb0

/** Library internal (no behaviour here): CameraTorchController.c's frame: label Z, result X, W. */
class u10(@JvmField val owner: CameraTorchController, @JvmField val completion: kb0?) : kb0 {
    @JvmField
    var Z = 0

    @JvmField
    var X: Any? = null

    @JvmField
    var W = false
}

/** Library internal (no behaviour here): a capture result's torch mode (c). */
class i00(@JvmField val c: Int)

/** Library internal (no behaviour here): the follow-up CameraTorchController launches (kind 11). */
class q(
    @JvmField val results: List<*>?,
    @JvmField val owner: CameraTorchController,
    @JvmField val completion: CoroutineFrame?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}

/** CameraX's DeviceQuirks (a): this device's quirk registry. */
object ei0 {
    @JvmStatic
    fun a(): QuirkRegistry = QuirkRegistry.getInstance()
}

/** The quirk of that class, or null (QuirkRegistry.getQuirk under the copy's name b). */
fun QuirkRegistry.b(quirkClass: Class<*>): Any? = getQuirk(quirkClass)
