package unnamed;

import it.mitevia.mychat.MainActivity;

/**
 * The chat screen's actions on one contact: 0 audio call, 1 video call, 2 clear the chat (burned
 * for both), 3 delete the contact, 4 the photo dialog for the contact (selectedItem).
 */
public final class ChatLambda implements ActionCallback {
    public final MainActivity activity;
    public final PeerInfo peer;
    public final int kind;

    public ChatLambda(MainActivity activity, PeerInfo peer, int kind) {
        this.activity = activity;
        this.peer = peer;
        this.kind = kind;
    }

    public ChatLambda(PeerInfo peer, MainActivity activity, int kind) {
        this(activity, peer, kind);
    }

    @Override
    public Object invoke() {
        // 0: an audio call once the microphone is allowed; the permission's answer runs pendingMicAction
        if (kind == 0) {
            ActionCallback call = () -> {
                CallManager.call(peer, false);
                return UnitValue.INSTANCE;
            };
            if (activity.micOk()) {
                call.invoke();
            } else {
                activity.pendingMicAction = call;
                activity.chiediMic();
            }
        }
        if (kind == 1) activity.withAvPermissions(() -> {
            CallManager.call(peer, true);
            return UnitValue.INSTANCE;
        });
        if (kind == 2) ChatUploadManager.burnForBoth(peer);
        // 3: the chat screen, finding the contact gone, goes back to the list by itself
        if (kind == 3) ChatUploadManager.INSTANCE.removeAccountDevice(peer);
        if (kind == 4) activity.selectedItem.setValue(peer);
        return UnitValue.INSTANCE;
    }
}
