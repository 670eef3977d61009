package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy

/* The Compose names ContentLambda calls (a Column or a Box around its content), handing the work to Compose. */

/** ContentLambda's content: drawn in a column's scope (mode 0) or alone (the box). */
interface ComposableContent {
    fun render(scope: ColumnScope, composer: Composer, changed: Int)

    fun invoke(composer: Composer, changed: Int)
}

object Updaters {
    /** Sets [value] on the node being emitted through [setter] (Compose's Updater.set). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(setter: NodeSetter, composer: Composer, value: Any?) = Updater<Any?>(composer).set(value, setter.block as Any?.(Any?) -> Unit)
}

/** A Column's measure policy. */
class ColumnMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/** A Box's measure policy. */
class BoxMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy
