package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** A result nobody needs (the notification permission: notifications work either way). */
public final class EmptyResultCallback implements ActivityResultCallback {
    public final int kind;

    public EmptyResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
