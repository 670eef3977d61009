package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/** A modifier element: Compose's ModifierNodeElement under the name the Java files use. */
public abstract class ElementBase<N extends Modifier.Node> extends ModifierNodeElement<N> {
}
