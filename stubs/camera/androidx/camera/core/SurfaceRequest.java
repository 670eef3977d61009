/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.core.util.Consumer;

import camera.CameraSensor;

import java.util.concurrent.Executor;

/**
 * A preview's request for somewhere to draw. The surface here is a frame listener: the one who
 * provides it receives each frame as a Bitmap on its executor.
 */
public final class SurfaceRequest {
    private final Size resolution;
    private Executor executor;
    private Consumer<Bitmap> listener;

    SurfaceRequest(int width, int height) {
        resolution = new Size(width, height);
    }

    public Size getResolution() {
        return resolution;
    }

    public synchronized void setFrameListener(Executor executor, Consumer<Bitmap> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    synchronized void draw(CameraSensor.Frame frame) {
        if (listener != null) {
            Bitmap bitmap = new FrameImage(frame, 0, null).toBitmap();
            Consumer<Bitmap> to = listener;
            executor.execute(() -> to.accept(bitmap));
        }
    }
}
