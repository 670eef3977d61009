package unnamed;

/** CameraX PreviewView's surface provider: the preview view it serves. */
public final class PreviewSurfaceProvider {
    public final Object view;

    public PreviewSurfaceProvider(Object view) {
        this.view = view;
    }
}
