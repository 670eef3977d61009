package unnamed;

import androidx.compose.ui.Modifier;

/** The node of a layout modifier: it keeps the measure function it was made with. */
public final class FactoryNode extends Modifier.Node {
    public ThreeArgFunction factory;
}
