package unnamed;

/** An error dialog with the given text; dismissing it goes to the chat list. */
public final class ErrorState extends UiState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }
}
