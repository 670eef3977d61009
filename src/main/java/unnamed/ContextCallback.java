package unnamed;

import androidx.core.util.Consumer;

import it.mitevia.mychat.MainActivity;

/** FragmentActivity's listeners for 0 configuration changes and 1 new intents: the fragment state counts as not saved. */
public final class ContextCallback implements Consumer {
    public final MainActivity activity;
    public final int kind;

    public ContextCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        activity.hostController.noteStateNotSaved();
    }
}
