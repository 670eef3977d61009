package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The names that the tap-gesture coroutine copy (CoroutineTask) and the other pointer-input copies
// use. These copies are library internals that nothing starts: the awaiting functions below never
// see pointer input here, so they stay suspended.

/** A pointer input scope (Compose's AwaitPointerEventScope): awaitPointerEvent awaits the next event. */
interface AwaitPointerScope {
    fun awaitPointerEvent(pass: PointerEventPass, continuation: CoroutineFrame?): Any?
}

/** A pointer change (Compose's PointerInputChange): its packed position, whether it is still pressed; consume() consumes it. */
open class PointerChange(@JvmField val position: Long) {
    /** The pointer's id. */
    @JvmField
    var id: Long = 0

    @JvmField
    var pressed: Boolean = false

    /** Whether consume() consumed it. */
    @JvmField
    var consumed: Boolean = false

    fun consume() {
        consumed = true
    }
}

/** Compose's tap-gesture helpers as the copies call them. */
object bx2 {
    /** The "no press handler" marker. */
    @JvmField
    val a: Any = Any()

    /** awaitFirstDown: no pointer input arrives here, so it stays suspended. */
    @JvmStatic
    fun a(scope: AwaitPointerScope?, requireUnconsumed: Boolean, pass: PointerEventPass, continuation: CoroutineFrame?): Any? = COROUTINE_SUSPENDED

    /** awaitFirstDown with its defaults. */
    @JvmStatic
    fun b(scope: AwaitPointerScope?, continuation: CoroutineFrame?, mask: Int): Any? = COROUTINE_SUSPENDED

    /** waitForUpOrCancellation: stays suspended likewise. */
    @JvmStatic
    fun i(scope: AwaitPointerScope?, pass: PointerEventPass, continuation: CoroutineFrame?): Any? = COROUTINE_SUSPENDED

    /** Launches block in scope once job is done with; nothing is launched here. */
    @JvmStatic
    fun f(scope: CoroutineScope, job: Job, block: Function2<Any?, Any?, Any?>) {
    }
}

/** The captured values of CoroutineTask; a0, fz2, sk1 and sc are kinds of sy0. */
interface sy0

interface a0 : sy0

interface fz2 : sy0

interface sk1 : sy0

/** The tap callback: invoked with the tap's position. */
interface sc : sy0 {
    fun invoke(offset: uu1): Any?
}

interface j90

interface pp

interface y

/** The press scope (Compose's PressGestureScopeImpl). */
interface q52

/** A position (Compose's Offset), packed. */
class uu1(@JvmField val packed: Long)

/** The tap-and-press detector's body after the first down; it waits for input that never comes here. */
object dl0 {
    @JvmStatic
    fun g(scope: AwaitPointerScope, down: PointerChange, first: j90, second: pp, third: a0, fourth: sk1, fifth: y, continuation: CoroutineFrame?): Any? =
        COROUTINE_SUSPENDED
}

/** The press-scope reset block (kind 0). */
class vw2(@JvmField val pressScope: q52?, completion: CoroutineFrame?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The press-scope release (kind 0) or cancel (kind 1) block. */
class uw2(@JvmField val pressScope: q52?, completion: CoroutineFrame?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The press-handler block (kind 26): onPress run in the press scope for the down change. */
class s(@JvmField val onPress: Any?, @JvmField val pressScope: Any?, @JvmField val down: Any?, completion: CoroutineFrame?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
