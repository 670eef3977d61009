package unnamed;

/** The SurfaceView implementation of CameraX's PreviewView. */
public final class SurfaceViewPreview extends PreviewBackend {
}
