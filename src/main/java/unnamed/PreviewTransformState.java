package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** CameraX PreviewView's PreviewTransformation: what the preview's transform is computed from. */
public final class PreviewTransformState {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public Size resolution;
    public boolean isFrontCamera;
    public boolean hasCameraTransform;
    public Matrix sensorToBufferTransform;
}
