package unnamed;

import android.graphics.Canvas;

/** A DrawCanvas backed by a platform Canvas. */
public final class PlatformDrawCanvas implements DrawCanvas {
    public Canvas canvas;
}
