@file:JvmName("LogGate")

package unnamed

import android.util.Log

/** Whether messages of this level are logged under this tag (android.util.Log). */
fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

/** The camera copies' log gate: whether this level is logged under this tag (the message is not in the copy). */
fun log(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

/** The text of a value (SwitchCallback case 13). */
fun describe(arg: Any?): String = arg.toString()

/** Material 3 IconButton (ComposableLambda kind 4, the add button of a directory peer row). */
fun actionButton(
    onClick: () -> Any?, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
    shape: Any?, content: (androidx.compose.runtime.Composer, Int) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
) = peerIconButton(onClick, modifier, enabled, content, composer)

/** A circle clipped to [shape] around [block] (ComposableLambda kind 6). */
fun ColoredCircle(
    shape: ShapeSource?, modifier: androidx.compose.ui.Modifier, block: (androidx.compose.runtime.Composer, Int) -> Any?,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = coloredCircle(shape, modifier, block, composer)
