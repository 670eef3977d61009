package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher CallManager's scope runs on, under the name it uses. */
object bj0 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
