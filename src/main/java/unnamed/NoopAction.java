package unnamed;

/**
 * Callbacks that capture nothing: 7 refresh the relay's public list, 8 dismiss the alert,
 * 9 dismiss the download dialog, 10-15 the call controls (microphone, camera, flip, speaker,
 * switch, share). 9 does nothing, as the download dialog stays up while downloading.
 */
public final class NoopAction implements ActionCallback {
    public final int kind;

    public NoopAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // 7: the list asked again, as opening it does (ActivityActionTask 18)
        if (kind == 7 && ChatUploadManager.socketClient != null) ChatUploadManager.socketClient.send(new byte[]{8});
        if (kind == 8) ChatUploadManager.showError(null);
        if (kind == 10) CallManager.toggleMute();
        if (kind == 11) CallManager.toggleCamera();
        if (kind == 12) CallManager.switchCamera();
        if (kind == 13) CallManager.toggleSpeaker();
        if (kind == 15) CallManager.toggleScreenShare();
        return UnitValue.INSTANCE;
    }
}
