/*
 * Holds one Canvas created at class load and unwraps the platform Canvas behind a DrawCanvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHolder {
    public static final Canvas sharedCanvas;

    public static final Canvas getCanvas(DrawCanvas target) {
        return ((PlatformDrawCanvas) target).canvas;
    }

    static {
        sharedCanvas = new Canvas();
    }
}
