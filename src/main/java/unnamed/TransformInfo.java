package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/** CameraX's SurfaceRequest.TransformationInfo as the preview reads it. */
public final class TransformInfo {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public boolean hasCameraTransform;
    public Matrix sensorToBufferTransform;
}
