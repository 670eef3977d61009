package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** CameraX's PreviewView as its copied callbacks reach into it; nothing is drawn here. */
public class CameraPreviewView {
    public final AtomicReference activeObserver = new AtomicReference();
    public final PreviewTransformState previewTransform = new PreviewTransformState();
    public PreviewBackend implementation;
    public boolean useDisplayRotation;

    public void redraw() {
    }
}
