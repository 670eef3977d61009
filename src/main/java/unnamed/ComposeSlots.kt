package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/*
 * The Compose names the merged lambda classes (ComposeLambdaDispatcher, ButtonContentLambda) call,
 * handing the work to Material 3. Their calls carry the parameter lists and default masks of the
 * library functions they were compiled against; the masks are read with the library's numbering.
 */

/**
 * Material 3 Text. [default] marks the parameters left at their defaults, numbered as Text's own
 * (0 text, 1 modifier, 2 color, 17 style); the others the labels pass are always defaults.
 */
object TextLabel {
    @JvmStatic
    fun draw(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = inComposition(composer) {
        Text(
            text,
            if (default and 2 == 0 && modifier != null) modifier else Modifier,
            color = if (default and 4 == 0) Color(color.toULong()) else Color.Unspecified,
            style = if (default and (1 shl 17) == 0 && style != null) style else LocalTextStyle.current,
        )
    }
}

/** The same Text under the name ButtonContentLambda calls it by. */
object TextContent {
    @JvmStatic
    fun emit(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextLabel.draw(
        text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )
}

/** Material 3 Icon; [default] numbered as Icon's parameters (2 modifier, 3 tint). */
object IconImage {
    @JvmStatic
    fun draw(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        inComposition(composer) {
            val m = if (default and 4 == 0 && modifier != null) modifier else Modifier
            if (default and 8 == 0) Icon(icon, description, m, Color(tint.toULong())) else Icon(icon, description, m)
        }
}

/** ImageVector.Builder under the Java-callable shape: sizes in dp, [mask] the defaults (tint, blend mode). */
class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds a filled path; the nodes are Compose's PathNodes or the app's MoveTo. */
        @JvmStatic
        fun addPath(target: ImageVectorBuilder, nodes: List<*>, fill: SolidColor) {
            target.builder.addPath(nodes.map { if (it is MoveTo) PathNode.MoveTo(it.x, it.y) else it as PathNode }, fill = fill.brush)
        }
    }
}

/** A solid-colour brush from a packed Color value. */
class SolidColor(color: Long) {
    @JvmField val brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
}

/** The send icon. */
object SendIcons {
    @JvmStatic
    fun send(): ImageVector = Icons.AutoMirrored.Filled.Send
}

/** A content colour as its packed Color value. */
class ContentColor(@JvmField val value: Long)

object CompositionLocals {
    /** Material 3's LocalContentColor where it is read, as a ContentColor. */
    @JvmField
    val LocalContentColor = compositionLocalWithComputedDefaultOf {
        ContentColor(androidx.compose.material3.LocalContentColor.currentValue.value.toLong())
    }
}
