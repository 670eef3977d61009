package unnamed;

/** Library internal (no behaviour here): a camera's metadata. */
public interface CameraMetadata {
}
