package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose's LocalConfiguration and LocalView. */
public final class AndroidLocals {
    public static final ProvidableCompositionLocal configuration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
    public static final ProvidableCompositionLocal view = AndroidCompositionLocals_androidKt.getLocalView();

    private AndroidLocals() {
    }
}
