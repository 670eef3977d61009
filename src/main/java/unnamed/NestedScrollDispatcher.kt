/*
 * Routes two suspend calls to the et1 in a, the first with b as fallback, wrapping the Long field
 * a of the result in b83, or 0 when no call is made; c() returns the scope from the c lambda.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollDispatcher {
   var a: et1? = null
   var b: et1? = null
   /**
    * Reads d when invoked, so a later assignment to d is seen; c() throws while this yields null.
    */
   var c: () -> CoroutineScope? = { d }
   var d: CoroutineScope? = null

   /** Inoltra al nodo genitore, o in sua assenza a [b]; senza destinatario restituisce zero. */
   suspend fun a(
      consumed: Long,
      available: Long
   ): b83 {
      val parent = a?.R0()
      var velocity = 0L
      if (parent == null) {
         val fallback = b
         if (fallback != null) {
            velocity = fallback.i0(consumed, available).a
         }
      } else {
         val current = a?.R0()
         if (current != null) {
            velocity = current.i0(consumed, available).a
         }
      }

      return b83(velocity)
   }

   suspend fun b(
      available: Long
   ): b83 {
      val parent = a?.R0()
      val velocity = if (parent == null) 0L else parent.f0(available).a

      return b83(velocity)
   }

   fun c(): CoroutineScope {
      return c.invoke()
         ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
   }

}
