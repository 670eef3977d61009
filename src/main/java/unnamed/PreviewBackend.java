package unnamed;

/** CameraX PreviewView's implementation (a SurfaceView or a TextureView behind the preview). */
public abstract class PreviewBackend {
}
