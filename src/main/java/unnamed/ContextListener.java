/*
 * When the activity's context becomes available, attaches the activity's host controller with a
 * null argument. The stored kind does not change what happens.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import it.mitevia.mychat.MainActivity;

/** FragmentActivity's context-available listener: the fragment manager is attached to its host. */
public final class ContextListener implements OnContextAvailableListener {
    public final MainActivity activity;
    public final int kind;

    public ContextListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.hostController.attachHost(null);
    }
}
