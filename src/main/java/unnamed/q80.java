package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion. */
public final class q80 {
    public static final ComposeUiNode.Companion i = ComposeUiNode.Companion;

    private q80() {
    }
}
