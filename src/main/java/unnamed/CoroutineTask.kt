/*
 * Implements two suspend lambdas over an AwaitPointerScope receiver as one resumable state
 * machine, with variant choosing the body. create copies the captured values into a new instance
 * and stores the receiver, and invoke does the same and then runs invokeSuspend. Each suspension
 * point saves its progress in label so the next invokeSuspend continues with the awaited result.
 * Variant 0 obtains a PointerChange and passes it with the five captures to dl0.g. Variant 1 keeps
 * a Job from zl1.I, consumes a first PointerChange, then awaits a second result that may be null
 * and calls bx2.f with a differently built uw2 value for each case.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** Corpo di due lambda sospese su un ambito di puntatore; [variant] sceglie quale eseguire. */
class CoroutineTask : dd2, Function2<Any?, Any?, Any?> {
   /**
    * Fixed by the constructor used, 0 for the five-value one and 1 for the four-value one; create
    * reads it to copy with the same constructor.
    */
   val variant: Int
   /**
    * 0 before the first run, then 1 and 2 at the two suspension points; any other value on entry
    * throws.
    */
   var label: Int = 0
   /**
    * Holds the scope from create, and in variant 1 the Job from the second suspension on.
    */
   var receiver: Any? = null
   /**
    * In variant 0 the j90 capture; in variant 1 the Job across the first suspension, then null.
    */
   var heldValue: Any? = null
   val firstCapture: Any?
   val secondCapture: sy0
   val thirdCapture: sy0
   val fourthCapture: Any?

   constructor(heldValue: j90, firstCapture: pp, secondCapture: a0, thirdCapture: sk1, fourthCapture: y, completion: CoroutineFrame?) : super(completion) {
      this.variant = 0
      this.heldValue = heldValue
      this.firstCapture = firstCapture
      this.secondCapture = secondCapture
      this.thirdCapture = thirdCapture
      this.fourthCapture = fourthCapture
   }

   constructor(firstCapture: CoroutineScope, secondCapture: fz2, thirdCapture: sc, fourthCapture: q52, completion: CoroutineFrame?) : super(completion) {
      this.variant = 1
      this.firstCapture = firstCapture
      this.secondCapture = secondCapture
      this.thirdCapture = thirdCapture
      this.fourthCapture = fourthCapture
   }

   /**
    * A fresh copy starts at label 0, so each invocation runs its body from the beginning.
    */
   override fun create(value: Any?, completion: CoroutineFrame?): CoroutineFrame? {
      when (variant) {
         0 -> {
            val task = CoroutineTask(
               heldValue as j90,
               firstCapture as pp,
               secondCapture as a0,
               thirdCapture as sk1,
               fourthCapture as y,
               completion
            )
            task.receiver = value
            return task
         }
         else -> {
            val task = CoroutineTask(
               firstCapture as CoroutineScope,
               secondCapture as fz2,
               thirdCapture as sc,
               fourthCapture as q52,
               completion
            )
            task.receiver = value
            return task
         }
      }
   }

   override fun invoke(value: Any?, completion: Any?): Any? {
      when (variant) {
         // Both branches are identical.
         0 -> return (create(value as AwaitPointerScope, completion as CoroutineFrame?) as CoroutineTask).invokeSuspend(Unit)
         else -> return (create(value as AwaitPointerScope, completion as CoroutineFrame?) as CoroutineTask).invokeSuspend(Unit)
      }
   }

   override fun invokeSuspend(result: Any?): Any? {
      when (variant) {
         0 -> {
            val scope: AwaitPointerScope
            val down: Any?
            if (label == 2) {
               // Resumed after dl0.g, so the body is complete.
               n12.p(result)
               return Unit
            } else if (label == 1) {
               scope = receiver as AwaitPointerScope
               n12.p(result)
               down = result
            } else if (label == 0) {
               n12.p(result)
               scope = receiver as AwaitPointerScope
               receiver = scope
               label = 1
               // A direct result falls through without suspending.
               down = bx2.a(scope, false, PointerEventPass.Initial, this)
               if (down === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
            } else {
               throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val downChange = down as PointerChange
            val first = heldValue as j90
            val second = firstCapture as pp
            val third = secondCapture as a0
            val fourth = thirdCapture as sk1
            val fifth = fourthCapture as y
            receiver = null
            label = 2
            // Unit when dl0.g finishes at once; otherwise resuming at label 2 ends the body.
            if (dl0.g(scope, downChange, first, second, third, fourth, fifth, this) !== COROUTINE_SUSPENDED) {
               return Unit
            }
            return COROUTINE_SUSPENDED
         }
         else -> {
            val parentScope = firstCapture as CoroutineScope
            val pressScope = fourthCapture as q52
            val resetJob: Job
            val up: Any?
            if (label == 2) {
               resetJob = receiver as Job
               n12.p(result)
               up = result
            } else {
               val scope: AwaitPointerScope
               val down: Any?
               if (label == 1) {
                  resetJob = heldValue as Job
                  scope = receiver as AwaitPointerScope
                  n12.p(result)
                  down = result
               } else if (label == 0) {
                  n12.p(result)
                  scope = receiver as AwaitPointerScope
                  // Kept in heldValue so the Job survives the suspension below.
                  resetJob = zl1.I(parentScope, null, CoroutineStart.UNDISPATCHED, vw2(pressScope, null, 0), 1)
                  receiver = scope
                  heldValue = resetJob
                  label = 1
                  down = bx2.b(scope, this, 3)
                  if (down === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               } else {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               }
               val downChange = down as PointerChange
               downChange.consume()
               val onPress = secondCapture as fz2
               // The job and a new block go to bx2.f only when the fz2 capture is not bx2.a.
               if (onPress !== bx2.a) {
                  bx2.f(parentScope, resetJob, s(onPress, pressScope, downChange, null, 26))
               }
               // The Job moves to receiver for the second suspension.
               receiver = resetJob
               heldValue = null
               label = 2
               up = bx2.i(scope, PointerEventPass.Main, this)
               if (up === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
            }
            val upChange = up as PointerChange?
            if (upChange == null) {
               bx2.f(parentScope, resetJob, uw2(pressScope, null, 0))
            } else {
               upChange.consume()
               bx2.f(parentScope, resetJob, uw2(pressScope, null, 1))
               val onTap = thirdCapture as sc
               onTap.invoke(uu1(upChange.position))
            }
            return Unit
         }
      }
   }
}
