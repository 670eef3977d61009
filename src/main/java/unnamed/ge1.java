package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node factory (ComposeUiNode.Constructor). */
public final class ge1 {
    public static final j90 M0 = new j90(ComposeUiNode.Companion.getConstructor());

    private ge1() {
    }
}
