package unnamed;

/** CameraX PreviewView's stream state. */
public enum StreamState {
    IDLE,
    STREAMING
}
