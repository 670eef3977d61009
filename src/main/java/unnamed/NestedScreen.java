package unnamed;

/**
 * A screen opened from another one, which back returns to (ActivityActionTask case 5). No screen
 * of the app is one yet, so back from any inner screen goes to the chat list.
 */
public abstract class NestedScreen extends UiState {
    public final UiState parentKey;

    protected NestedScreen(UiState parentKey) {
        this.parentKey = parentKey;
    }
}
