/*
 * Runs one of three suspend calls on owner.k() and returns the call's result as the lambda's
 * result. branch 0 awaits f directly on the object from k(). branch 1 awaits u on the y60 returned
 * by g(), and any other branch does the same with d(). Each branch uses label 0 for the first
 * entry and 1 for the resume, where the resumed value is returned as is.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ProvideSuspendLambda(
  @JvmField val owner: yg0?,
  continuation: CoroutineFrame?,
  @JvmField val branch: Int
) :
  vv2(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField var label = 0

  /**
   * Branches other than 0 and 1, including negatives, are normalised to 2, which takes the d()
   * path.
   */
  override fun create(obj: Any?, continuation: CoroutineFrame?): CoroutineFrame? {
    return when (branch) {
      0 -> ProvideSuspendLambda(owner, continuation, 0)
      1 -> ProvideSuspendLambda(owner, continuation, 1)
      else -> ProvideSuspendLambda(owner, continuation, 2)
    }
  }

  override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
    return when (branch) {
      0 -> (create(coroutineScope as CoroutineScope?, continuation as CoroutineFrame?) as ProvideSuspendLambda).invokeSuspend(Unit)
      1 -> (create(
        coroutineScope as CoroutineScope?,
        continuation as CoroutineFrame?
      ) as ProvideSuspendLambda).invokeSuspend(Unit)
      else -> (create(coroutineScope as CoroutineScope?,
        continuation as CoroutineFrame?
      ) as ProvideSuspendLambda).invokeSuspend(Unit)
    }
  }

  override fun invokeSuspend(obj: Any?): Any? {
    var result = obj
    val coroutineSingletons = COROUTINE_SUSPENDED
    when (branch) {
      0 -> {
        if (this.label != 0) {
          if (this.label == 1) {
            n12.p(result)
          } else {
            h6.h("call to 'resume' before 'invoke' with coroutine")
            // An unexpected label makes h6.h run and returns null instead of a result.
            result = null
          }
        } else {
          n12.p(result)
          val source = owner!!.k()
          this.label = 1
          // When f suspends, COROUTINE_SUSPENDED is returned to the caller and the real value
          // comes back later through the label 1 path.
          result = source.f(this)
          if (result === coroutineSingletons) {
            result = coroutineSingletons
          }
        }
        return result
      }
      1 -> {
        if (this.label != 0) {
          if (this.label == 1) {
            n12.p(result)
          } else {
            h6.h("call to 'resume' before 'invoke' with coroutine")
            result = null
          }
        } else {
          n12.p(result)
          // The g() result is cast to y60 before u is called, so a different type fails here with
          // a ClassCastException.
          val rg = owner!!.k().g()
          this.label = 1
          result = (rg as y60).u(this)
          if (result === coroutineSingletons) {
            result = coroutineSingletons
          }
        }
        return result
      }
      else -> {
        if (this.label != 0) {
          if (this.label == 1) {
            n12.p(result)
          } else {
            h6.h("call to 'resume' before 'invoke' with coroutine")
            result = null
          }
        } else {
          n12.p(result)
          val rg = owner!!.k().d()
          this.label = 1
          result = (rg as y60).u(this)
          if (result === coroutineSingletons) {
            result = coroutineSingletons
          }
        }
        return result
      }
    }
  }
}
