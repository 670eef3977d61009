package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * The close handler a channel runs when it closes (kind 4: awaitClose's wait): resumes the waiting
 * continuation. NB: branch chat's InteropSupport.kt declares the same class; on merge keep one.
 */
class CloseHandler(val kind: Int, val cont: CancellableContinuation<Unit>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = cont.resumeWith(Result.success(Unit))
}
