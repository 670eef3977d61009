package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The headless fragment that shows the unlock prompt: the platform's
 * android.hardware.biometrics.BiometricPrompt, with the title, subtitle and authenticators of the
 * view model's PromptInfo; its result goes to the view model's UnlockCallback.
 */
public final class BiometricFragment extends androidx.fragment.app.Fragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BiometricViewModel viewModel;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The host is MainActivity, a ComponentActivity (not a FragmentActivity): its view model
        // store is the one case 10 filled.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(BiometricViewModel.class);
    }

    /** Only API 28-29 put the screen-lock credential behind the prompt's own button. */
    public boolean isManagingDeviceCredentialButton() {
        return Build.VERSION.SDK_INT <= 29 && viewModel.promptInfo != null && AuthenticatorUtils.isDeviceCredentialAllowed(viewModel.promptInfo.authenticators);
    }

    /** The confirm-credential screen of API 28-29; this app runs its prompt on API 30 and later. */
    public void launchConfirmCredentialActivity() {
    }

    public void showPromptForAuthentication() {
        PromptInfo info = viewModel.promptInfo;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(requireContext()).setTitle(info.title).setSubtitle(info.subtitle).setConfirmationRequired(info.confirmationRequired);
        if (Build.VERSION.SDK_INT >= 30) {
            builder.setAllowedAuthenticators(info.authenticators);
        }
        if (info.negativeText != null) {
            builder.setNegativeButton(info.negativeText, viewModel.executor, (dialog, which) -> {
            });
        }
        builder.build().authenticate(new CancellationSignal(), viewModel.executor, viewModel.authenticationCallback);
    }
}
