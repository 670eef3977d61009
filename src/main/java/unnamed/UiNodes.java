/*
 * Exposes ComposeUiNode's companion as one static field for other code.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Compose's layout node companion. */
public final class UiNodes {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private UiNodes() {
    }
}
