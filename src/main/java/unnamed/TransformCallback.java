package unnamed;

/** CameraX's SurfaceRequest.TransformationInfoListener: told the preview's transformation. */
public interface TransformCallback {
    void applyTransform(TransformInfo info);
}
