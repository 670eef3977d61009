package unnamed;

/**
 * The chat screen's photo and voice-note actions: 0 attach a photo, 1 start recording, 2 stop
 * recording and send. They come with their issues; until then they do nothing.
 */
public final class ChatLambda2 implements ActionCallback {
    public final PeerInfo peer;
    public final int kind;

    public ChatLambda2(PeerInfo peer, int kind) {
        this.peer = peer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
