package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The close handler a channel runs when it closes (kind 4: awaitClose's wait): resumes the waiting
 * continuation.
 */
class CloseHandler(
    @JvmField val kind: Int,
    @JvmField val continuation: CancellableContinuation<Unit>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
