package unnamed;

/** The identity is stored but sealed: the unlock screen, with the last failure's text if any. */
public final class FailedState extends UiState {
    public final String message;

    public FailedState(String message) {
        this.message = message;
    }
}
