package unnamed;

/**
 * Callbacks that capture nothing: 7 the relay list's extra action, 8 dismiss the alert,
 * 9 dismiss the download dialog, 10-15 the call controls (microphone, camera, flip, speaker,
 * switch, share). 7 does nothing yet; 9 does nothing, as the download dialog stays up while
 * downloading.
 */
public final class NoopAction implements ActionCallback {
    public final int kind;

    public NoopAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) ChatUploadManager.showError(null);
        if (kind == 10) CallManager.toggleMute();
        if (kind == 11) CallManager.toggleCamera();
        if (kind == 12) CallManager.switchCamera();
        if (kind == 13) CallManager.toggleSpeaker();
        if (kind == 15) CallManager.toggleScreenShare();
        return UnitValue.INSTANCE;
    }
}
