package unnamed;

/** The chat with one contact. */
public final class PeerState extends UiState {
    public final PeerInfo peer;

    public PeerState(PeerInfo peer) {
        this.peer = peer;
    }
}
