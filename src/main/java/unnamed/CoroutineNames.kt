package unnamed

// kotlinx.coroutines types under the obfuscated names the Kotlin copies use.

/** kotlinx.coroutines.CoroutineScope. */
typealias yc0 = kotlinx.coroutines.CoroutineScope
