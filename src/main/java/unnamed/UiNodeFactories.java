package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node constructor ContentLambda emits with. */
public final class UiNodeFactories {
    public static final NodeConstructor nodeConstructor = new NodeConstructor(ComposeUiNode.Companion.getConstructor());

    private UiNodeFactories() {
    }
}
