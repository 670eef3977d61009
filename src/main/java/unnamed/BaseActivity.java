package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Executor;

/**
 * androidx.activity.ComponentActivity, the activity MainActivity extends, with the members its
 * copied FragmentActivity code reads as fields, each handing the work to ComponentActivity's public
 * API.
 */
public abstract class BaseActivity extends androidx.activity.ComponentActivity implements ComponentActivity {
    public final SavedStateController savedStateController = new SavedStateController(getSavedStateRegistry());
    public final ListenerList configurationListeners = new ListenerList(this, 0);
    public final ListenerList newIntentListeners = new ListenerList(this, 1);
    public final ContextAwareHelper contextHelper = new ContextAwareHelper(this);
    public final Executor reportFullyDrawnExecutor = Runnable::run;
    public final Lifecycle lifecycleRegistry = getLifecycle();

    public final ResultLauncher registerForResult(ActivityResultCallback callback, ContractCreator contract) {
        return new ResultLauncher(registerForActivityResult(contract.contract, callback));
    }

    public final AttachmentHost getAttachmentHost() {
        return new AttachmentHost();
    }
}
