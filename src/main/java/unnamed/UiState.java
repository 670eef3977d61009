package unnamed;

/**
 * What MainActivity shows: renderContent draws one screen per state. ActivityActionTask's screen
 * names are these same states.
 */
public abstract class UiState {
}
