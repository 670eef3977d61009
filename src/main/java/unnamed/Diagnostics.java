package unnamed;

/** Library internal (CameraX camera2-pipe) named by CoroutineTask2 case 9, which no job of the app reaches: its members only. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void reportMisuse(String before, Object what, String after) {
    }
}
