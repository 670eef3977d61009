package unnamed;

import androidx.compose.runtime.Composer;

/** Library internal (no behaviour here): the composer PanelComposables.drawPanel takes. */
public interface ComposerHandle extends Composer {
}
