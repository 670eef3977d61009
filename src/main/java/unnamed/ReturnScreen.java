package unnamed;

/** Back from a NestedScreen: its parent screen again (no screen of the app is nested yet). */
public final class ReturnScreen extends UiState {
    public final UiState parentKey;

    public ReturnScreen(UiState parentKey) {
        this.parentKey = parentKey;
    }
}
