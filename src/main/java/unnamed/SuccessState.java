package unnamed;

/** My invite code as a QR, for the other phone to scan. */
public final class SuccessState extends UiState {
    public static final SuccessState INSTANCE = new SuccessState();

    private SuccessState() {
    }
}
