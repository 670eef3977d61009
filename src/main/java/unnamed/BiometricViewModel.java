package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.Executor;

/** The unlock prompt's state, shared by ActivityActionTask case 10 and BiometricFragment. */
public final class BiometricViewModel extends ViewModel {
    public Executor executor;
    public UnlockCallback authenticationCallback;
    public PromptInfo promptInfo;
    public ModelProvider cryptoObject;
    public String negativeButtonTextOverride;
    public boolean ignoringCancel;
    public boolean delayingPrompt;
}
