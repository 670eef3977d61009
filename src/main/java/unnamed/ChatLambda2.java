package unnamed;

/**
 * The chat screen's photo and voice-note actions: 0 attach a photo, 1 start recording, 2 stop
 * recording and send. The photo goes through the photo dialog (ChatLambda 4) and the voice note
 * through VoiceControl and AacRecordingLoop; these are the chat screen's hooks around them and do
 * nothing more.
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
