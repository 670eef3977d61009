package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.core.util.Consumer;

/** Where the host code adds its listeners: 0 configuration changes, 1 new intents, 2 context available. */
public final class ListenerList {
    public final BaseActivity activity;
    public final int kind;

    public ListenerList(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void add(Object listener) {
        switch (kind) {
            case 0:
                activity.addOnConfigurationChangedListener((Consumer) listener);
                break;
            case 1:
                activity.addOnNewIntentListener((Consumer) listener);
                break;
            default:
                activity.addOnContextAvailableListener((OnContextAvailableListener) listener);
                break;
        }
    }
}
