/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

import camera.CameraSensor;

/** What ProcessCameraProvider binds to a camera: Preview, ImageAnalysis, ImageCapture. */
public abstract class UseCase {
    /** The bound camera hands each frame here (null: no frame, the lens is covered or the use case unbound). */
    public abstract void onFrame(CameraSensor.Frame frame);
}
