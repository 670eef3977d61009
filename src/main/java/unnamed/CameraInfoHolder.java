package unnamed;

/** A camera's metadata as the camera pipeline passes it around. */
public abstract class CameraInfoHolder {

    /** The camera's metadata (DeferredActionRunner's default kind reads it). */
    public CameraMetadata cameraInfo;
}
