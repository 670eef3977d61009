package unnamed;

/**
 * The chat screen's sends to one contact: 0 a text, 1 a voice note.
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
        // 0: the text typed and the message it replies to (null for none)
        if (kind == 0) ChatUploadManager.sendText(peer, (String) first, (PendingFile) second);
        // 1: the recorded clip (AAC bytes) and its length in ms
        if (kind == 1) VoiceNotes.send(peer, (byte[]) first, ((Number) second).longValue());
        return UnitValue.INSTANCE;
    }
}
