package unnamed;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 9, which no job of the app reaches: its members only. */
public final class CameraStateController {
    public final Object lock = new Object();
    public CameraState state;
    public PipeCamera camera;

    public void transitionTo(CameraState next, Object cause) {
        state = next;
    }
}
