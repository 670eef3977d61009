package unnamed

/**
 * Library internal (no behaviour here): a nested-scroll node as NestedScrollDispatcher reads it;
 * R0 is its parent, i0 the post-fling and f0 the pre-fling call.
 */
interface et1 {
   fun R0(): et1?

   suspend fun i0(consumed: Long, available: Long): b83

   suspend fun f0(available: Long): b83
}

/** Library internal (no behaviour here): a velocity packed in one long. */
class b83(@JvmField val a: Long)
