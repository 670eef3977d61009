package unnamed;

import androidx.compose.ui.Modifier;

/** A Compose Modifier.Node under the name StylusHoverIconElement uses. */
public abstract class ModifierNode extends Modifier.Node {
}
