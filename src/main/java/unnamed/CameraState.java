package unnamed;

/**
 * Library internal (CameraX camera2-pipe), which no job of the app reaches: a camera's state, as
 * the copied code names it (CameraSuccess is one; CoroutineTask2 case 9 moves a controller through
 * CLOSING to CLOSED). Its members only.
 */
public interface CameraState {
    CameraState OPEN = new CameraState() {
    };
    CameraState CLOSING = new CameraState() {
    };
    CameraState CLOSED = new CameraState() {
    };
}
