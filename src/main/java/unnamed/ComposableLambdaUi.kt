/*
 * Exposes Compose building blocks as plain functions and fields that take an explicit Composer.
 * Each composable body runs through inComposition with the caller's composer. Content lambdas are
 * then called with currentComposer and changed flags 0. Null arguments fall back to Compose
 * defaults.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy

/* The app's Compose names ComposableLambda calls (kinds 1, 4, 6), handing the work to Compose. */

/** A Box's measure policy under kind 1's name. */
class LayoutPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/**
 * Gets the Box policy from BoxPolicies.boxPolicy and wraps it in LayoutPolicy, which forwards
 * every MeasurePolicy call to it unchanged.
 */
object BoxLayouts {
    @JvmStatic
    fun policy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        LayoutPolicy(BoxPolicies.boxPolicy(alignment, propagateMinConstraints))
}

/** The shape of the coloured circle (kind 6). */
interface ShapeSource : Shape

object ButtonContents {
    /** The add button's content: a "+" icon. */
    @JvmField
    val peersExpand: (Composer, Int) -> Unit = { composer, _ -> inComposition(composer) { Icon(Icons.Filled.Add, null) } }
}

/**
 * A null modifier becomes the empty Modifier. The click's return value is dropped, since
 * IconButton wants a Unit callback.
 */
internal fun peerIconButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, content: (Composer, Int) -> Unit, composer: Composer) =
    inComposition(composer) { IconButton({ onClick() }, modifier ?: Modifier, enabled) { content(currentComposer, 0) } }

/**
 * A null shape clips to a circle. The clip is appended after the caller's modifier chain, and the
 * block is centred in the Box.
 */
internal fun coloredCircle(shape: ShapeSource?, modifier: Modifier, block: (Composer, Int) -> Any?, composer: Composer) =
    inComposition(composer) { Box(modifier.clip(shape ?: CircleShape), contentAlignment = Alignment.Center) { block(currentComposer, 0) } }
