package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 9, which no job of the app reaches: its members only. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Object launch(CoroutineScope scope, Object context, Object start, Object block, int defaults) {
        return null;
    }

    public static DeferredJob async(CoroutineScope scope, Object context, Object block, int defaults) {
        return new DeferredJob();
    }
}
