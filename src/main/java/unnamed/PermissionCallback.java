package unnamed;

import androidx.activity.result.ActivityResultCallback;

import it.mitevia.mychat.MainActivity;

/**
 * The results of MainActivity's launchers: 0 the microphone permission, 1 microphone and camera,
 * 2 the picked chat background, 3 the picked photo to send, 4 the consent to capture the screen.
 */
public final class PermissionCallback implements ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;

    public PermissionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // 0: the microphone, asked for a call waiting in pendingMicAction
        if (kind == 0) {
            ActionCallback action = activity.pendingMicAction;
            activity.pendingMicAction = null;
            if (Boolean.TRUE.equals(result) && action != null) action.invoke();
            if (!Boolean.TRUE.equals(result) && action != null) {
                ChatUploadManager.showError(LocalizedStrings.translate("Senza microfono non si può telefonare."));
            }
        }
        // 3: the photo picked for the open chat
        if (kind == 3) PhotoViewsKt.sendPicked(activity, (android.net.Uri) result);
        // 1: microphone and camera, for the video call waiting in pendingAvAction
        if (kind == 1) {
            ActionCallback action = activity.pendingAvAction;
            activity.pendingAvAction = null;
            boolean granted = result instanceof java.util.Map && !((java.util.Map<?, ?>) result).isEmpty() && !((java.util.Map<?, ?>) result).containsValue(Boolean.FALSE);
            if (granted && action != null) action.invoke();
            if (!granted) ChatUploadManager.showError(LocalizedStrings.translate("Servono microfono e fotocamera per la videochiamata."));
        }
        // 2: the chat background (a Uri, null when the picker was closed)
        if (kind == 2 && result != null) {
            try (java.io.InputStream in = activity.getContentResolver().openInputStream((android.net.Uri) result)) {
                ThemeStore.setBackground(in.readAllBytes());
            } catch (java.io.IOException | RuntimeException e) {
                ChatUploadManager.showError(LocalizedStrings.translate("Quell'immagine non è leggibile."));
            }
        }
        // 4: the person's consent to capture the screen, for sharing it in a video call
        if (kind == 4 && result instanceof androidx.activity.result.ActivityResult && ((androidx.activity.result.ActivityResult) result).getResultCode() == android.app.Activity.RESULT_OK) {
            CallManager.startScreenShare(((androidx.activity.result.ActivityResult) result).getData());
        }
    }
}
