package unnamed;

/** The relay's public list ("Chi ha l'app"). */
public final class ScanResultState extends UiState {
    public static final ScanResultState INSTANCE = new ScanResultState();

    private ScanResultState() {
    }
}
