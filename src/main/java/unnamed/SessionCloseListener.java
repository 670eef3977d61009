package unnamed;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 8, which no job of the app reaches. */
public interface SessionCloseListener {
    void onSessionClosed(CaptureSessionConfig config);
}
