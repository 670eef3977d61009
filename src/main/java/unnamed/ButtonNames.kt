package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/* The Compose names ButtonContentLambda calls, handing the work to Compose/Material 3. */

/** The empty Modifier. */
object EmptyModifier : Modifier by Modifier {
    /** The same, as ContentLambda reads it. */
    @JvmField
    val instance: Modifier = Modifier
}

/** A modifier chain built by the padding helpers. */
class ModifierChain(modifier: Modifier) : UiModifier, Modifier by modifier

/** The padding modifiers of IdGenerator. */
object Paddings {
    @JvmStatic
    fun all(modifier: Modifier, all: Float) = ModifierChain(modifier.padding(all.dp))

    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float) = ModifierChain(modifier.padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun sides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = ModifierChain(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))
}

/** A Box with only a modifier. */
object BoxWidget {
    @JvmStatic
    fun show(modifier: Modifier, composer: Composer, changed: Int) = inComposition(composer) { Box(modifier) }
}

/** Color helpers: a background of a packed colour, and Compose's Color(red, green, blue, alpha, colorSpace) packed. */
object ColorFunctions {
    @JvmStatic
    fun withBackground(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun color(red: Float, green: Float, blue: Float, alpha: Float, space: RgbSpace): Long =
        Color(red, green, blue, alpha, space.colorSpace).value.toLong()
}

object SizeModifiers {
    @JvmField
    val fillElement: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun sized(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Fills the whole space (ContentLambda's box). */
    @JvmStatic
    fun fillMax(): Modifier = Modifier.fillMaxSize()
}

object ShapeValues {
    @JvmField
    val defaultShape: Shape = RectangleShape
}

/** The divider row of ButtonContentLambda 0: its gap above and below, its thickness. */
object Dimens {
    @JvmField
    val verticalGap = 8f

    @JvmField
    val itemSize = 1f
}

/** The scope ButtonContentLambda 0 draws in: the divider's colour. */
class ItemScope(@JvmField val background: Long)
