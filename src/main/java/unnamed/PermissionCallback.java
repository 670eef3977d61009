package unnamed;

import androidx.activity.result.ActivityResultCallback;

import it.mitevia.mychat.MainActivity;

/**
 * The results of MainActivity's launchers: 0 the microphone permission, 1 microphone and camera,
 * 2 the picked chat background, 3 the picked photo to send, 4 the other activity's result. They
 * come with their issues; until then they do nothing.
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
    }
}
