package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The layout node factory (ComposeUiNode.Constructor). */
public final class ge1 {
    public static final Function0 M0 = ComposeUiNode.Companion.getConstructor();

    private ge1() {
    }
}
