/*
 * Runs a ta0 block through owner.j0.g at MutatePriority.Default, passing job, owner,
 * dispatchTarget, timeoutMillis and the caller's parent Job. owner.q0 is true while the block
 * runs. On every exit, q0 and o0 are reset to false and n0.a is told the outcome: the
 * CancellationException on cancellation, otherwise null. n0.b() runs only after the block
 * completes normally.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CancellableRunLambda(
  @JvmField val owner: va0?,
  @JvmField val job: p53?,
  @JvmField val dispatchTarget: dp?,
  @JvmField val timeoutMillis: Long,
  continuation: CoroutineFrame?
) :
  vv2(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField var label = 0
  @JvmField var scope: Any? = null

  override fun create(obj: Any?, continuation: CoroutineFrame?): CoroutineFrame? {
    val ua = CancellableRunLambda(owner, job,
      dispatchTarget, timeoutMillis, continuation)
    ua.scope = obj
    return ua
  }

  override fun invoke(
    coroutineScope: Any?, continuation: Any?
  ): Any? {
    return (create(coroutineScope as CoroutineScope?, continuation as CoroutineFrame?) as CancellableRunLambda).invokeSuspend(
      Unit
    )
  }

  override fun invokeSuspend(obj: Any?): Any? {
    val coroutineSingletons = COROUTINE_SUSPENDED
    val va = owner!!
    val n0 = va.n0
    val state = label
    var parentJob: Job? = null
    if (state != 0) {
      if (state != 1) {
        h6.h("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    } else {
      n12.p(obj)
      // The parent Job is read from the scope's context only on first entry, since it is needed
      // only to build ta0.
      parentJob = (scope as CoroutineScope).e()[Job]
    }
    // Flags are reset on every exit; only a cancellation is passed on as the cause.
    try {
      if (state == 1) {
        n12.p(obj)
      } else {
        va.q0 = true
        val j0 = va.j0
        val priority = MutatePriority.Default
        val ta = ta0(job, va,
          dispatchTarget, timeoutMillis, parentJob, null)
        // The label is set before the call so that a suspension resumes at state 1, skips
        // rebuilding ta0 and goes straight to n0.b().
        label = 1
        if (j0.g(priority, ta, this) === coroutineSingletons) {
          return coroutineSingletons
        }
      }
      n0.b()
    } catch (cancel: CancellationException) {
      va.q0 = false
      n0.a(cancel)
      va.o0 = false
      throw cancel
    } catch (th: Throwable) {
      va.q0 = false
      // Failures other than cancellation report null to n0.a, then rethrow the original throwable.
      n0.a(null)
      va.o0 = false
      throw th
    }
    va.q0 = false
    n0.a(null)
    va.o0 = false
    return Unit
  }
}
