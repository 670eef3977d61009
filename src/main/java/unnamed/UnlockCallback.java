package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import it.mitevia.mychat.MainActivity;

/**
 * The unlock prompt's result: once the phone has recognised its owner, the task (ActivityActionTask
 * case 24) opens the vault. A failed or cancelled prompt leaves the unlock screen as it is.
 */
public final class UnlockCallback extends BiometricPrompt.AuthenticationCallback {
    public final ActionCallback task;
    public final MainActivity activity;

    public UnlockCallback(ActionCallback task, MainActivity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        task.invoke();
    }
}
