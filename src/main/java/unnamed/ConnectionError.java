package unnamed;

/** The relay cannot be reached: the connection-error screen, with the failure's text. */
public final class ConnectionError extends UiState {
    public final String message;

    public ConnectionError(String message) {
        this.message = message;
    }
}
