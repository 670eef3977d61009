package unnamed;

import it.mitevia.mychat.MainActivity;

/** The photo dialog's second button (index 11) for one contact. It comes with the photos issue; until then it shows nothing. */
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
        return UnitValue.INSTANCE;
    }
}
