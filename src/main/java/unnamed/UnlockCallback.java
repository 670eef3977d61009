package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import it.mitevia.mychat.MainActivity;

/**
 * The unlock prompt's result: once the phone has recognised its owner, the task (ActivityActionTask
 * case 24) opens the vault. A prompt that closes without it (cancelled, or too many failed
 * attempts) runs the same task, which finds the vault still shut and says so on the unlock screen.
 * A single unrecognised attempt keeps the prompt open.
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

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        task.invoke();
    }
}
