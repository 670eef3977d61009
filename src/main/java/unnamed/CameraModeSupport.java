package unnamed;

/** Library internal (no behaviour here): the capture mode a camera supports for a wanted one. */
public final class CameraModeSupport {
    private CameraModeSupport() {
    }

    public static int getSupportedMode(CameraMetadata metadata, int mode) {
        return mode;
    }
}
