package unnamed;

/** The camera screen, taking a photo for the chat with one contact (the photo dialog's "Scatta"). */
public final class PhotoCameraState extends UiState {
    public final PeerInfo peer;

    public PhotoCameraState(PeerInfo peer) {
        this.peer = peer;
    }
}
