package unnamed;

import androidx.compose.ui.Modifier;

/** A Compose Modifier.Node under the name the copied element classes use. */
public abstract class ElementNode extends Modifier.Node {
}
