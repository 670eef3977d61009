package unnamed;

/**
 * The chat screen's sends to one contact: 0 a text, 1 a voice note. They come with their issues;
 * until then they do nothing.
 */
public final class ChatActionLambda implements ComposeBlock {
    public final PeerInfo peer;
    public final int kind;

    public ChatActionLambda(PeerInfo peer, int kind) {
        this.peer = peer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return UnitValue.INSTANCE;
    }
}
