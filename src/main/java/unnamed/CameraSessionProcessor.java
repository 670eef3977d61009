package unnamed;

/** The value type of CameraCoreConfig's session processor option. */
public interface CameraSessionProcessor {
}
