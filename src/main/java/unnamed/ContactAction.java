package unnamed;

import it.mitevia.mychat.MainActivity;

/** The photo dialog's second button (index 11) for one contact: "Scatta", the camera screen. */
public final class ContactAction implements ComposeBlock {
    public final int index;
    public final PeerInfo peer;
    public final MainActivity activity;

    public ContactAction(int index, PeerInfo peer, MainActivity activity) {
        this.index = index;
        this.peer = peer;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PhotoViewsKt.shootButton(activity, peer, (androidx.compose.runtime.Composer) composer, (Integer) changed);
        return UnitValue.INSTANCE;
    }
}
