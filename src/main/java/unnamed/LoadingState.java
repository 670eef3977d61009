package unnamed;

/** The first screen, while MainActivity picks the real one. */
public final class LoadingState extends UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
