/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

/** Which lens to use; both lenses see what the sensor is shown. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
