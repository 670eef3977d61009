package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** Constants the Java files read. DEFAULT: the photo picker opens on its photos tab. */
public final class ContinuationKeys {
    public static final ContinuationKeys DEFAULT = new ContinuationKeys(ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE);

    /** The producer coroutine's Job in its context (awaitClose). */
    public static final kotlinx.coroutines.Job.Key ProducerKey = kotlinx.coroutines.Job.Key;

    public final ActivityResultContracts.PickVisualMedia.DefaultTab tab;

    /** ContentLambda's column and box alignment, and the layout node setters. */
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter setLocals = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter setModifier = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    private ContinuationKeys(ActivityResultContracts.PickVisualMedia.DefaultTab tab) {
        this.tab = tab;
    }
}
