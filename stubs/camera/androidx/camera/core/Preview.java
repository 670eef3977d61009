/* Stand-in for CameraX (androidx.camera, the phone's camera device): frames come from camera.CameraSensor. */
package androidx.camera.core;

import camera.CameraSensor;

/** The live picture: each new frame goes to the surface its SurfaceProvider (a PreviewView) gives. */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    private SurfaceProvider surfaceProvider;
    private SurfaceRequest request;
    private CameraSensor.Frame shown;

    private Preview() {
    }

    public synchronized void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        request = null;
        shown = null;
    }

    @Override
    public synchronized void onFrame(CameraSensor.Frame frame) {
        if (frame == null || frame == shown || surfaceProvider == null) {
            return;
        }
        if (request == null || request.getResolution().getWidth() != frame.width || request.getResolution().getHeight() != frame.height) {
            request = new SurfaceRequest(frame.width, frame.height);
            surfaceProvider.onSurfaceRequested(request);
        }
        shown = frame;
        request.draw(frame);
    }
}
