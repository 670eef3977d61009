/*
 * Runs a coroutine that first awaits am1.w(values), then obtains an AutoCloseable session from
 * controller.i.a().c, calls the session's l with a flag derived from skipFirst, and finally passes
 * the session to n3.j. label moves 0 → 1 → 2 → 3 across these suspensions. The session is kept in
 * resource so that a resume at state 3 can still reach it. The isLoggable(3, "CXCP") calls do not
 * affect control flow.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class AwaitAndCloseLambda(
  @JvmField val values: List<*>?,
  continuation: CoroutineFrame?,
  @JvmField val controller: t10?,
  @JvmField val skipFirst: Int
) :
  vv2(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField var label = 0
  /**
   * This field is set just before l is called, so it is only meaningful when the coroutine resumes
   * at label 3.
   */
  @JvmField var resource: AutoCloseable? = null

  override fun create(obj: Any?, continuation: CoroutineFrame?): CoroutineFrame? {
    return AwaitAndCloseLambda(values, continuation,
      controller, skipFirst)
  }

  override fun invoke(
    coroutineScope: Any?, continuation: Any?
  ): Any? {
    return (create(coroutineScope as CoroutineScope?, continuation as CoroutineFrame?) as AwaitAndCloseLambda).invokeSuspend(
      Unit
    )
  }

  override fun invokeSuspend(obj: Any?): Any? {
    var result = obj
    val coroutineSingletons = COROUTINE_SUSPENDED
    val state = label
    val closeable: AutoCloseable?
    if (state == 3) {
      closeable = resource
      try {
        n12.p(result)
      } catch (e: Throwable) {
        n3.j(closeable, e)
        throw e
      }
    } else {
      if (state == 0 || state == 1) {
        n12.p(result)
        if (state == 0) {
          isLoggable(3, "CXCP")
          label = 1
          // If am1.w suspends, the resume arrives with label 1 and continues straight to fetching
          // the session.
          if (am1.w(values, this) === coroutineSingletons) {
            return coroutineSingletons
          }
        }
        isLoggable(3, "CXCP")
        isLoggable(3, "CXCP")
        val sessionSource = controller!!.i.a()
        label = 2
        // A failure here happens before any resource is held, so nothing is passed to n3.j.
        result = sessionSource.c(this)
        if (result === coroutineSingletons) {
          return coroutineSingletons
        }
      } else if (state == 2) {
        n12.p(result)
      } else {
        h6.h("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      closeable = result as AutoCloseable?
      // The acquired resource is closed on failure and after the last step completes.
      try {
        val session = closeable as zv?
        isLoggable(3, "CXCP")
        // Only skipFirst == 0 passes true to l. Every other value, including negatives, passes
        // false.
        val isSelected = skipFirst == 0
        resource = closeable
        label = 3
        if (session!!.l(isSelected) === coroutineSingletons) {
          return coroutineSingletons
        }
      } catch (e: Throwable) {
        n3.j(closeable, e)
        throw e
      }
    }
    try {
      isLoggable(3, "CXCP")
    } catch (e: Throwable) {
      n3.j(closeable, e)
      throw e
    }
    // On success, n3.j receives a null throwable, which is the same call shape as in the failure
    // paths.
    n3.j(closeable, null)
    return Unit
  }
}
