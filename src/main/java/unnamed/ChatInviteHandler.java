package unnamed;

import it.mitevia.mychat.MainActivity;

/**
 * One-argument actions of MainActivity: 0 the account changed (ChatUploadManager's account
 * listener), 1 a scanned invite code, 2 a contact picked from the relay's list, 3 a chat opened
 * from the list. 0-2 come with their issues; until then they do nothing.
 */
public final class ChatInviteHandler implements ValueFunction {
    public final MainActivity activity;
    public final int kind;

    public ChatInviteHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 3) {
            activity.setUiState(new PeerState((PeerInfo) value));
        }
        return UnitValue.INSTANCE;
    }
}
