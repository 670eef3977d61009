package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** The alignments and layout-node setters that CallScreenKt uses; g aligns a modifier inside a Box. */
public final class j3 {
    public static final Alignment.Horizontal i0 = Alignment.Companion.getStart();
    public static final Alignment.Vertical f0 = Alignment.Companion.getTop();
    public static final Alignment.Vertical g0 = Alignment.Companion.getCenterVertically();
    public static final Alignment a0 = Alignment.Companion.getCenter();
    public static final Alignment X = Alignment.Companion.getTopCenter();
    public static final Alignment Y = Alignment.Companion.getTopEnd();
    public static final Alignment d0 = Alignment.Companion.getBottomCenter();
    public static final d80 u0 = new d80((Function2) ComposeUiNode.Companion.getSetModifier());
    public static final d80 v0 = new d80((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final d80 w0 = new d80((Function2) ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final d80 x0 = new d80((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash());

    private j3() {
    }

    public static Modifier g(Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }
}
