package unnamed;

import android.util.Size;

/** CameraX's SurfaceRequest: the resolution the preview is asked for. */
public final class PreviewSurfaceRequest {
    public final Size resolution;

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }
}
