/*
 * Sends layout-node property changes through the Composer's applier. set skips values that have
 * not changed, and assertNotDeactivated queues the deactivated-node check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Updater.set and the deactivated-node check of a layout node; screenShareIcon holds the cached ScreenShare icon. */
public final class NodeUpdater {
    public static ImageVector screenShareIcon;

    private NodeUpdater() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        // While the node is being inserted, the value is always applied. Otherwise an equal
        // remembered value skips both storing and applying.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void assertNotDeactivated(Composer composer) {
        Function1 assertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        // Adapts the one-argument assertion to the two-argument form apply needs, ignoring the
        // Unit value.
        Function2 check = (node, unit) -> assertion.invoke(node);
        composer.apply(Unit.INSTANCE, check);
    }
}
