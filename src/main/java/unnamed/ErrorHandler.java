package unnamed;

import it.mitevia.mychat.MainActivity;

/** The connection-error screen's dismiss (index 25): back to the chat list, without a link. */
public final class ErrorHandler implements ActionCallback {
    public final int index;
    public final MainActivity activity;
    public final ConnectionError error;

    public ErrorHandler(int index, MainActivity activity, ConnectionError error) {
        this.index = index;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public Object invoke() {
        activity.setUiState(NavigationTarget.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
