/*
 * Wraps a packed Color's bits, read as the unsigned Long Compose stores colors in, and returns one
 * float component per call.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The components of a packed Compose Color. */
object PackedColor {
    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha
}
