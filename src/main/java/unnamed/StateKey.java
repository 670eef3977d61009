package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * A static Compose composition local under the name ProgressStates keeps (Java cannot extend
 * Compose's CompositionLocal, so the local is a field); it starts from an empty ProgressStateSet.
 */
public final class StateKey {
    public final StateFactory factory;
    public final int kind;
    public final ProvidableCompositionLocal<ProgressStateSet> local =
            CompositionLocalKt.staticCompositionLocalOf(ProgressStateSet::new);

    public StateKey(StateFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
