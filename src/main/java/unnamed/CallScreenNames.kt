package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The Compose names that CallScreenKt uses, each handing its work to the real Compose / Material 3
// API. Sizes are in dp and colours are packed ARGB longs as the Java side passes them.

object am1

object Sizes {
    @JvmStatic
    fun size(m: Modifier, size: Float): Modifier = m.size(size.dp)

    @JvmStatic
    fun size(m: Modifier, width: Float, height: Float): Modifier = m.size(width.dp, height.dp)
}

object Clickables {
    /** clickable; bit 0 of mask leaves enabled at its default, true. */
    @JvmStatic
    fun clickable(m: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        m.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel) { onClick.invoke() }
}

object c10 {
    @JvmStatic
    fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)
}

object Shapes {
    @JvmStatic
    fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** The cached VideocamOff icon. */
object VideocamOffIcon {
    @JvmField
    var cached: ImageVector? = null
}

/** The cached VolumeUp icon. */
object VolumeUpIcon {
    @JvmField
    var cached: ImageVector? = null
}

/** The cached StopScreenShare icon. */
object StopScreenShareIcon {
    @JvmField
    var cached: ImageVector? = null
}

/** ImageVector.Builder; every call leaves tint colour and blend mode at their defaults (mask 96). */
class VectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
                   blendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fill: SolidBrush) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}

/** A solid colour brush. */
class SolidBrush(color: Long) {
    @JvmField
    val brush = SolidColor(Color(color.toULong()))
}

/** A border modifier. */
class BorderModifier(width: Float, brush: SolidBrush, shape: Shape) : Modifier by Modifier.border(width.dp, brush.brush, shape)

/** The call timer's ticker: sets now to the clock every second while the effect runs. */
class CallTimerTicker(private val now: State<*>, completion: Continuation<*>?, kind: Int) : Function2<Any?, Any?, Any?> {
    private val tick: suspend CoroutineScope.() -> Unit = {
        while (true) {
            delay(1000)
            (now as MutableLongState).longValue = System.currentTimeMillis()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        tick.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, continuation as Continuation<Unit>)
}
