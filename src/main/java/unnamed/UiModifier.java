package unnamed;

import androidx.compose.ui.Modifier;

/** A Compose Modifier under the name some copied files use. */
public interface UiModifier extends Modifier {
}
