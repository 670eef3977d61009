package unnamed;

import androidx.compose.ui.Modifier;

/** A modifier element: Compose's ModifierNodeElement (as ElementBase) under the name NodeFactoryElement extends. */
public abstract class NodeFactory extends ElementBase<Modifier.Node> {
}
