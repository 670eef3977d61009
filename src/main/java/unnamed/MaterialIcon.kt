/*
 * Hands each argument straight to Material 3's Icon, so Java callers reach the library icon under
 * the JVM name icon.
 */
@file:JvmName("MaterialIcon")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material 3 Icon as CallScreenKt calls it. */
@Composable
@JvmName("icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color) {
    // Arguments go by position, in Icon's own order.
    Icon(imageVector, contentDescription, modifier, tint)
}
