package unnamed;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 9, which no job of the app reaches: its members only. */
public final class GraphHolder {
    public CameraTracker cameraTracker;
    public CameraStateController stateController;
    public StateFlow streamMap;

    public PipeCamera currentCamera() {
        return null;
    }

    public List streamsFor(List surfaces) {
        return Collections.emptyList();
    }
}
