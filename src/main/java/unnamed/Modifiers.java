package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** A modifier made ready for a layout node (Compose's materializeModifier). */
public final class Modifiers {
    private Modifiers() {
    }

    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return new ModifierChain(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
