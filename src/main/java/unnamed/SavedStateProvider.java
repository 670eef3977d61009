package unnamed;

import android.os.Bundle;

import it.mitevia.mychat.MainActivity;

/**
 * FragmentActivity's "android:support:lifecycle" provider: on saving state the fragments go back
 * to CREATED and the fragment lifecycle gets ON_STOP; nothing is written.
 */
public final class SavedStateProvider implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final MainActivity activity;
    public final int kind;

    public SavedStateProvider(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        do {
        } while (MainActivity.markState(((FragmentHost) activity.hostController.host).fragmentManager));
        activity.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        return new Bundle();
    }
}
