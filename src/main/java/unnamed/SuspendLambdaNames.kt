package unnamed

// The names of Kotlin's coroutine machinery that the suspend-lambda copies (ProvideSuspendLambda,
// DelayedAssignLambda, AwaitAndCloseLambda, and the others that share them) use. These copies are
// library internals that nothing starts: the base classes below carry their shape only.

/** Marker of a coroutine frame that the copies pass around as their continuation. */
interface CoroutineFrame

/** Kotlin's SuspendLambda as the copies extend it: arity, completion, create and invokeSuspend. */
abstract class vv2(@JvmField val arity: Int, @JvmField val completion: CoroutineFrame?) : CoroutineFrame {
    abstract fun create(obj: Any?, continuation: CoroutineFrame?): CoroutineFrame?

    abstract fun invokeSuspend(obj: Any?): Any?
}

/** Kotlin's RestrictedSuspendLambda as the copies extend it. */
abstract class dd2(@JvmField val completion: CoroutineFrame?) : CoroutineFrame {
    abstract fun create(value: Any?, completion: CoroutineFrame?): CoroutineFrame?

    abstract fun invokeSuspend(result: Any?): Any?
}

/** Kotlin's Result.throwOnFailure; the frames here are never resumed with a failure. */
object n12 {
    @JvmStatic
    fun p(result: Any?) {
    }
}

/** Kotlin's IllegalStateException as a statement. */
object h6 {
    @JvmStatic
    fun h(message: String) {
        throw IllegalStateException(message)
    }
}

/** The owner of ProvideSuspendLambda: k() gives the source it awaits. */
interface yg0 {
    fun k(): Source

    interface Source {
        fun f(continuation: CoroutineFrame?): Any?

        fun g(): Any?

        fun d(): Any?
    }
}

/** Something ProvideSuspendLambda awaits. */
interface y60 {
    fun u(continuation: CoroutineFrame?): Any?
}

/** What DelayedAssignLambda awaits before it stores value. */
interface vq1 {
    fun a(value: s52?, continuation: CoroutineFrame?): Any?
}

/** The value DelayedAssignLambda stores. */
interface s52

/** The holder DelayedAssignLambda stores into. */
open class q40 {
    @JvmField
    var A0: s52? = null

    @JvmField
    var w0: s52? = null
}

/** DelayedAssignLambda's wait before it starts, in milliseconds. */
object r40 {
    @JvmField
    var a: Long = 0L
}

/** kotlinx.coroutines' delay as the copies call it; the frames here are never resumed, so it does not wait. */
fun c10.u(timeMillis: Long, continuation: CoroutineFrame?): Any? = Unit

/** kotlinx.coroutines' awaitAll as the copies call it; nothing is awaited here. */
fun am1.w(values: List<*>?, continuation: CoroutineFrame?): Any? = Unit

/** Kotlin's AutoCloseable.closeFinally: closes, adding a close failure to cause when there is one. */
object n3 {
    @JvmStatic
    fun j(closeable: AutoCloseable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

/** The camera controller of AwaitAndCloseLambda: i.a() opens a session source. */
interface t10 {
    val i: Opener

    /** CameraTorchController's reading: the level it forwards (l) and the capture stage (c). */
    var l: Int

    fun c(batch: List<*>?, rtfIndex: Int, stage: s90?, leftPadding: Int, rightPadding: Int, tabIndex: Int, continuation: kb0?): Any?

    interface Opener {
        fun a(): SessionSource
    }

    interface SessionSource {
        fun c(continuation: CoroutineFrame?): Any?
    }
}

/** A camera session as AwaitAndCloseLambda drives it. */
interface zv {
    fun l(isSelected: Boolean): Any?
}
