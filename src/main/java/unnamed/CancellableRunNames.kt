package unnamed

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The names CancellableRunLambda (a Compose foundation suspend-lambda copy that nothing starts)
// uses: the real types where they fit, else the smallest shapes, with no behaviour.

/** A scope's coroutine context (CoroutineScope.coroutineContext under its obfuscated name). */
fun CoroutineScope.e(): CoroutineContext = coroutineContext

/** Library internal (no behaviour here): the job handed to the task. */
interface p53

/** Library internal (no behaviour here): the dispatch target handed to the task. */
interface dp

/**
 * Library internal (no behaviour here): the state a CancellableRunLambda runs against: q0 while
 * it runs, o0 cleared at the end, n0 told how it ended, j0 the mutex the task goes through.
 */
open class va0 {
    @JvmField
    var q0 = false

    @JvmField
    var o0 = false

    @JvmField
    val n0 = Completion()

    @JvmField
    val j0 = Mutex()

    /** Told when a run ends: b after it finished, a with the cancellation cause (or null). */
    open class Completion {
        open fun b() {}

        open fun a(cause: Throwable?) {}
    }

    /** Runs a task at a priority (g); returns COROUTINE_SUSPENDED while it waits. */
    open class Mutex {
        open fun g(priority: MutatePriority, task: ta0, continuation: Any?): Any? = Unit
    }
}

/** Library internal (no behaviour here): the task a CancellableRunLambda hands to the mutex. */
class ta0(
    @JvmField val job: p53?,
    @JvmField val owner: va0,
    @JvmField val dispatchTarget: dp?,
    @JvmField val timeoutMillis: Long,
    @JvmField val parentJob: Job?,
    @JvmField val completion: CoroutineFrame?
)
