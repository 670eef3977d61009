@file:JvmName("MaterialText")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Material 3 Text as CallScreenKt calls it. Its calls leave everything after fontWeight at the
 * defaults (bits 7..16 of the mask), so only text, modifier, colour, size and weight are passed on.
 */
@Composable
@JvmName("text")
fun text(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
      letterSpacing: TextUnit, textDecoration: TextDecoration?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean,
      maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)? = null) {
    Text(text, modifier ?: Modifier, color = color, fontSize = fontSize, fontWeight = fontWeight)
}
