/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

/** The camera a set of use cases is bound to. */
public interface Camera {
}
