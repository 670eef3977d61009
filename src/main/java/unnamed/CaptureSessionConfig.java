package unnamed;

import java.util.Collections;
import java.util.List;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 9, which no job of the app reaches: its members only. */
public final class CaptureSessionConfig {
    public SessionCloseListener closeListener;
    public SurfaceGroup reservedGroup;

    public List allSurfaces() {
        return Collections.emptyList();
    }
}
