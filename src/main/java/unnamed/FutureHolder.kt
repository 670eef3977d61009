package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit

/**
 * The future CallbackToFutureAdapter makes, under the names HandlerScheduledFuture reads; in
 * Kotlin so that its get calls, like the copy's, declare no checked exceptions.
 */
class FutureHolder(private val future: ListenableFuture<Any?>) {
    @JvmField
    val delegate = Delegate(future)

    fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)

    fun isCancelled(): Boolean = future.isCancelled

    /** The result side of the future. */
    class Delegate(private val future: ListenableFuture<Any?>) {
        fun get(): Any? = future.get()

        fun get(timeout: Long, unit: TimeUnit): Any? = future.get(timeout, unit)

        fun isDone(): Boolean = future.isDone
    }
}
