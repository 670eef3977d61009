/*
 * Waits r40.a milliseconds through c10.u, then calls source.a(value), and only after that call
 * completes stores value on target. variant 0 writes target.A0 and any other variant writes
 * target.w0. Apart from that field, the two branches are the same. label 0 starts the delay, 1
 * resumes after it and 2 resumes after source.a.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DelayedAssignLambda(
  @JvmField val source: vq1?,
  @JvmField val value: s52?,
  @JvmField val target: q40?,
  continuation: CoroutineFrame?,
  @JvmField val variant: Int
) :
  vv2(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField var label = 0

  override fun create(obj: Any?, continuation: CoroutineFrame?): CoroutineFrame? {
    // Any nonzero variant is normalised to 1, which selects the w0 branch.
    return when (variant) {
      0 -> DelayedAssignLambda(source, value,
        target, continuation, 0)
      else -> DelayedAssignLambda(source, value,
        target, continuation, 1)
    }
  }

  override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
    return when (variant) {
      0 -> (create(coroutineScope as CoroutineScope?, continuation as CoroutineFrame?) as DelayedAssignLambda).invokeSuspend(
        Unit
      )
      else -> (create(coroutineScope as CoroutineScope?, continuation as CoroutineFrame?) as DelayedAssignLambda).invokeSuspend(
        Unit
      )
    }
  }

  override fun invokeSuspend(obj: Any?): Any? {
    val done: Any = Unit
    when (variant) {
      0 -> {
        val coroutineSingletons = COROUTINE_SUSPENDED
        if (this.label == 0) {
          n12.p(obj)
          val delayMillis = r40.a
          // The label is set before c10.u so that a suspended delay resumes at the source.a step
          // instead of restarting the wait.
          this.label = 1
          if (c10.u(delayMillis, this) === coroutineSingletons) {
            return coroutineSingletons
          }
        } else if (this.label == 1) {
          n12.p(obj)
        } else if (this.label == 2) {
          n12.p(obj)
          // This is the resume after source.a suspended. The value is assigned here because the
          // code after the call below is not reached in that case.
          target!!.A0 = value
          return done
        } else {
          h6.h("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        // If source.a throws, target is left unchanged.
        label = 2
        if (source!!.a(value, this) === coroutineSingletons) {
          return coroutineSingletons
        }
        target!!.A0 = value
        return done
      }
      else -> {
        val coroutineSingletons2 = COROUTINE_SUSPENDED
        if (this.label == 0) {
          n12.p(obj)
          val delayMillis = r40.a
          this.label = 1
          if (c10.u(delayMillis, this) === coroutineSingletons2) {
            return coroutineSingletons2
          }
        } else if (this.label == 1) {
          n12.p(obj)
        } else if (this.label == 2) {
          n12.p(obj)
          target!!.w0 = value
          return done
        } else {
          h6.h("call to 'resume' before 'invoke' with coroutine")
          return null
        }
        label = 2
        if (source!!.a(value, this) === coroutineSingletons2) {
          return coroutineSingletons2
        }
        target!!.w0 = value
        return done
      }
    }
  }
}
