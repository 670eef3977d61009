package unnamed;

/** Library internal (no behaviour here): the camera CameraCaptureController reads metadata from. */
public final class CameraHost {
    public final CameraMetadata metadata;

    public CameraHost(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
