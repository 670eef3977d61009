package unnamed;

/** CameraX's Logger level check (android.util.Log), as LogGate. */
public final class SubstitutionCipher {
    private SubstitutionCipher() {
    }

    public static boolean isLoggable(int level, String tag) {
        return LogGate.isLoggable(level, tag);
    }
}
