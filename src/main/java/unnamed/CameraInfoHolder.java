package unnamed;

/** A camera's metadata as the camera pipeline passes it around. */
public abstract class CameraInfoHolder {
}
