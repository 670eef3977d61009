package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The camera pipeline's blocking call (TimedTaskRunner.runWithTimeout, a library copy): runs
 * [block] on the given context for at most [timeout] ms; null when the time runs out.
 */
class TimeoutBlock(
    @JvmField val runner: TimedTaskRunner,
    @JvmField val block: ValueFunction,
    @JvmField val timeout: Long,
    completion: Any?,
) {
    fun run(context: CoroutineContext): Any? = runBlocking(context) { withTimeoutOrNull(timeout) { block.invoke(this) } }
}
