package unnamed;

/** Scanning the other phone's invite code. */
public final class ScanState extends UiState {
    public static final ScanState INSTANCE = new ScanState();

    private ScanState() {
    }
}
