package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** A layout's modifier made concrete for this composition, and the Mic icon. */
public final class zl1 {
    private zl1() {
    }

    public static fp1 K(Composer composer, Modifier modifier) {
        return new fp1(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    public static ImageVector G() {
        return MicKt.getMic(Icons.Filled.INSTANCE);
    }
}
