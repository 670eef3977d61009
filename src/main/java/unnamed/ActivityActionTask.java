/*
 * Runs one of many actions against a MainActivity through a single callback. The constructor fixes
 * an action number and the activity, and each call to invoke runs the matching switch branch. Most
 * branches change the activity's UI state, clear the selection, launch a media picker or start
 * work, and then return the Unit value. Four branches instead build and return an object the
 * activity wires up: a fully-drawn reporter, a lifecycle attachment, a view model factory and a
 * back dispatcher. The fully-drawn and unlock branches create further tasks of this class, so a
 * later call can re-enter invoke with another number.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import it.mitevia.mychat.MainActivity;
import it.mitevia.mychat.R;
import it.mitevia.mychat.service.ChatService;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;

public final class ActivityActionTask implements ActionCallback {
    /**
     * Picks the switch branch in invoke. Values 0 to 23 have their own cases, and any other value
     * falls to the default branch, including the 24 that the unlock prompt uses.
     */
    public final int actionId;
    public final MainActivity activity;

    public ActivityActionTask(MainActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    /**
     * Returns Unit for side-effect actions and a new object for actions 1 to 4. It returns null
     * only when the unlock branch rejects its own prompt setup.
     */
    @Override
    public final Object invoke() {
        int action = this.actionId;
        ScanState childScreen = ScanState.INSTANCE;
        ImageSource imageSource = ImageSource.INSTANCE;
        NonImageSource nonImageSource = NonImageSource.INSTANCE;
        // SuccessState is the default back target. Only action 5 may replace it before it is used.
        UiState fallbackTarget = SuccessState.INSTANCE;
        NavigationTarget navigationTarget = NavigationTarget.INSTANCE;
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.reportFullyDrawn();
                return unitValue;
            case 1:
                // The reporter's callback is a new task with action 0, so firing it runs the
                // activity's reportFullyDrawn.
                return new FullyDrawnReporter(activity.reportFullyDrawnExecutor, new ActivityActionTask(activity, 0));
            case 2: {
                LifecycleAttachment attachment = new LifecycleAttachment();
                activity.getAttachmentHost().attach(attachment);
                return attachment;
            }
            case 3:
                // Intent extras become the factory's default arguments when there is an intent;
                // with no intent the factory gets null.
                return new SavedStateViewModelFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 4: {
                // ActivityRunnable with code 1 is the dispatcher's fallback for back presses that
                // no registered callback takes.
                final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new ActivityRunnable(activity, 1));
                final ComponentActivity componentActivity = activity;
                // Only API 33 and up tie the dispatcher to the platform back-invocation events.
                // From a non-main thread, a PostedTask with code 10, carrying the activity and
                // dispatcher, is posted to the main looper. On the main thread, a lifecycle
                // observer is added directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!ValueEquality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new PostedTask(10, activity, dispatcher));
                    } else {
                        activity.lifecycleRegistry.addObserver((LifecycleEventObserver) (source, event) -> ComponentActivity.onBackInvokerEvent(dispatcher, componentActivity, source, event));
                    }
                }
                return dispatcher;
            }
            case 5: {
                // The keyboard is hidden only when some view has focus. If no input manager is
                // found, that view still loses focus.
                Object systemService = activity.getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    currentFocus.clearFocus();
                }
                UiState currentScreen = (UiState) activity.uiState.getValue();
                // Back navigation works like this: from ScanState the target stays SuccessState,
                // from a NestedScreen it becomes a ReturnScreen for that screen's parentKey, and
                // from any other state it is NavigationTarget. For example, a NestedScreen with
                // parentKey p gives ReturnScreen(p).
                if (!ValueEquality.areEqual(currentScreen, childScreen)) {
                    fallbackTarget = currentScreen instanceof NestedScreen ? new ReturnScreen(((NestedScreen) currentScreen).parentKey) : navigationTarget;
                }
                activity.setUiState(fallbackTarget);
                return unitValue;
            }
            case 6: {
                activity.setUiState(navigationTarget);
                return unitValue;
            }
            case 7: {
                activity.setUiState(fallbackTarget);
                return unitValue;
            }
            case 8: {
                activity.setUiState(navigationTarget);
                return unitValue;
            }
            case 9: {
                ResultLauncher launcher = activity.installerLauncher;
                MediaPickerSupport.ensureAvailable();
                ContinuationKeys continuationKeys = ContinuationKeys.DEFAULT;
                // Both mediaType assignments run and the second one wins, so the launched request
                // carries imageSource and the DEFAULT tab key.
                MediaRequest request = new MediaRequest();
                request.mediaType = nonImageSource;
                MediaPickerSupport.ensureAvailable();
                request.mediaType = imageSource;
                request.defaultTab = continuationKeys;
                launcher.launch(request);
                return unitValue;
            }
            case 10: {
                // A restored session goes straight to NavigationTarget (the else branch below).
                // Otherwise the stored identity has to be unlocked through a biometric or
                // credential prompt.
                if (!activity.tryRestoreSession()) {
                    try {
                        // Only a VaultException deletes the vault and shows an error state saying
                        // the key is no longer valid and the identity is lost. Any other exception
                        // is ignored, and the prompt is still shown.
                        IdentityVault.createDecryptCipher(activity);
                    } catch (VaultException e) {
                        IdentityVault.deleteVault(activity);
                        activity.setUiState(new ErrorState(LocalizedStrings.translate("La chiave nel chip di sicurezza non \u00e8 pi\u00f9 valida: succede se hai cambiato impronta o tolto il blocco schermo. L'identit\u00e0 \u00e8 persa e va rifatto tutto da capo.")));
                        return unitValue;
                    } catch (Exception e2) {
                    }
                    String title = LocalizedStrings.translate("Apri mychat");
                    // This task is handed to UnlockCallback. Action 24 has no case of its own, so
                    // it runs the default branch, which retries tryRestoreSession.
                    ActivityActionTask welcome = new ActivityActionTask(activity, 24);
                    int sdk = Build.VERSION.SDK_INT;
                    // API 30 and up use 32783, which the error message below names
                    // BIOMETRIC_STRONG | DEVICE_CREDENTIAL. Older versions use 15, which it names
                    // BIOMETRIC_STRONG.
                    int authenticators = sdk >= 30 ? 32783 : 15;
                    String subtitle = LocalizedStrings.translate("Serve solo una volta al giorno.");
                    // A cancel label exists only below API 30. The checks below accept it only if
                    // device credentials are allowed for 32783 and not for 15.
                    String negativeText = sdk < 30 ? LocalizedStrings.translate("Annulla") : null;
                    Executor executor = activity.getMainExecutor();
                    UnlockCallback auth = new UnlockCallback(welcome, activity);
                    // Each failed check logs through WarningLog.reject and returns null, so no
                    // prompt appears and the caller gets null instead of Unit.
                    if (executor == null) {
                        WarningLog.reject("Executor must not be null.");
                        return null;
                    }
                    FragmentManager fragmentManager = ((FragmentHostCallback) activity.hostController.host).fragmentManager;
                    ViewModelStore store = activity.getViewModelStore();
                    ViewModelFactory factory = ViewModelDefaults.defaultFactory(activity);
                    CreationExtras defaultCreationExtras = ViewModelDefaults.defaultExtras(activity);
                    ModelProvider provider = new ModelProvider(store, factory, defaultCreationExtras);
                    ClassReference modelClass = ClassReferences.of(BiometricViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        WarningLog.reject("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The key follows ViewModelProvider's default-key format, so repeated calls
                    // get the one BiometricViewModel kept in the activity's store.
                    BiometricViewModel modelView = (BiometricViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    modelView.executor = executor;
                    modelView.authenticationCallback = auth;
                    if (TextUtils.isEmpty(title)) {
                        WarningLog.reject("Title must be set and non-empty.");
                        return null;
                    }
                    boolean supported = AuthenticatorUtils.isSupportedCombination(authenticators);
                    if (!supported) {
                        // An unsupported combination throws instead of returning null. The message
                        // names the known values and prints any other number as it is.
                        throw new IllegalArgumentException(("Authenticator combination is unsupported on API " + sdk + ": " + (authenticators != 15 ? authenticators != 255 ? authenticators != 32768 ? authenticators != 32783 ? String.valueOf(authenticators) : "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : "DEVICE_CREDENTIAL" : "BIOMETRIC_WEAK" : "BIOMETRIC_STRONG")).toString());
                    }
                    boolean credentialAllowed = AuthenticatorUtils.isDeviceCredentialAllowed(authenticators);
                    if (TextUtils.isEmpty(negativeText) && !credentialAllowed) {
                        WarningLog.reject("Negative text must be set and non-empty.");
                        return null;
                    } else if (!TextUtils.isEmpty(negativeText) && credentialAllowed) {
                        WarningLog.reject("Negative text must not be set if device credential authentication is allowed.");
                        return null;
                    }
                    PromptInfo promptInfo = new PromptInfo(title, subtitle, negativeText, authenticators, 1);
                    // Once the fragment manager has saved its state, the prompt is skipped without
                    // notice and Unit is returned.
                    if (!fragmentManager.isStateSaved()) {
                        BiometricFragment fragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                        // A fragment already registered under the tag is reused. A new one is
                        // added and pending actions run at once, so getContext below can see it
                        // attached.
                        if (fragment == null) {
                            fragment = new BiometricFragment();
                            FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
                            transaction.add(0, fragment, "androidx.biometric.BiometricFragment");
                            transaction.commit(true, true);
                            fragmentManager.executePendingActions(true);
                            fragmentManager.forcePostponed();
                        }
                        Context context = fragment.getContext();
                        // A fragment with no context gets no prompt, and Unit is returned.
                        if (context != null) {
                            BiometricViewModel viewModel = fragment.viewModel;
                            viewModel.promptInfo = promptInfo;
                            // Authenticators is 15 whenever the SDK is below 30, so this branch
                            // covers every pre-30 device. It makes an AES/CBC/PKCS7 key under the
                            // alias androidxBiometric in AndroidKeyStore and wraps an encrypt-mode
                            // cipher as the crypto object.
                            if (sdk < 30 && authenticators == 15) {
                                ModelProvider cryptoObject = null;
                                try {
                                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    keyStore.load(null);
                                    KeyGenParameterSpec.Builder builder = KeyGenHelper.createSpecBuilder("androidxBiometric", 3);
                                    KeyGenHelper.setBlockModeCbc(builder);
                                    KeyGenHelper.setPaddingPkcs7(builder);
                                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                    KeyGenHelper.initGenerator(keyGenerator, KeyGenHelper.buildSpec(builder));
                                    keyGenerator.generateKey();
                                    SecretKey secretKey = (SecretKey) keyStore.getKey("androidxBiometric", null);
                                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                                    cipher.init(1, secretKey);
                                    cryptoObject = new ModelProvider(cipher);
                                } catch (NoSuchPaddingException | NoSuchAlgorithmException | CertificateException | KeyStoreException | InvalidKeyException | InvalidAlgorithmParameterException | UnrecoverableKeyException | IOException | NoSuchProviderException e3) {
                                }
                                // Any listed keystore or cipher failure leaves cryptoObject null,
                                // and the prompt then runs without one.
                                viewModel.cryptoObject = cryptoObject;
                            } else {
                                viewModel.cryptoObject = null;
                            }
                            // If the fragment manages the device-credential button itself, the
                            // negative label becomes the confirm-password string. Otherwise the
                            // override is cleared on this reused view model.
                            if (fragment.isManagingDeviceCredentialButton()) {
                                BiometricViewModel viewModel2 = fragment.viewModel;
                                viewModel2.negativeButtonTextOverride = fragment.getString(R.string.confirm_device_credential_password);
                            } else {
                                fragment.viewModel.negativeButtonTextOverride = null;
                            }
                            if (fragment.isManagingDeviceCredentialButton()) {
                                // Check whether authentication with a device credential is possible
                                Context applicationContext = context.getApplicationContext();
                                BiometricManager biometricManager;
                                if (sdk >= 29) {
                                    biometricManager = BiometricApi29.create(applicationContext);
                                } else {
                                    biometricManager = null;
                                }
                                FingerprintHelper fingerprintHelper = sdk <= 29 ? new FingerprintHelper(1) : null;
                                // A status of 0 lets the prompt go ahead. Any other value,
                                // whatever its reason code, opens the confirm-credential activity
                                // instead.
                                int status = 0;
                                // Below API 30 the status comes from hand-made keyguard, API-level
                                // and fingerprint checks. From 30 on, the platform manager is
                                // asked about combination 255, and a missing manager counts as 1.
                                if (sdk < 30) {
                                    if (!AuthenticatorUtils.isSupportedCombination(255)) {
                                        status = -2;
                                    } else {
                                        KeyguardManager keyguardManager = KeyguardUtils.getKeyguardManager(applicationContext);
                                        // 12 is the result used when a keyguard or fingerprint
                                        // check cannot go further.
                                        int unavailable = 12;
                                        if (keyguardManager != null) {
                                            if (AuthenticatorUtils.isDeviceCredentialAllowed(255)) {
                                                KeyguardManager credentialKeyguard = KeyguardUtils.getKeyguardManager(applicationContext);
                                                if (credentialKeyguard == null ? true : !KeyguardUtils.isDeviceSecure(credentialKeyguard)) {
                                                    status = 11;
                                                }
                                            } else if (sdk == 29) {
                                                if (biometricManager == null) {
                                                    status = 1;
                                                } else {
                                                    status = BiometricApi29.canAuthenticate(biometricManager);
                                                }
                                            } else if (sdk == 28) {
                                                if (applicationContext != null
                                                        && applicationContext.getPackageManager() != null
                                                        && PackageUtils.hasFingerprint(applicationContext.getPackageManager())) {
                                                    KeyguardManager fingerprintKeyguard = KeyguardUtils.getKeyguardManager(applicationContext);
                                                    if (fingerprintKeyguard != null) {
                                                        // On API 28 with fingerprint hardware, a secure
                                                        // keyguard ends as -1, while an insecure or missing
                                                        // one ends as 12 (the helper always exists at this
                                                        // level).
                                                        status = KeyguardUtils.isDeviceSecure(fingerprintKeyguard) ? 1 : 0;
                                                    }
                                                    if (status != 0) {
                                                        status = -1;
                                                    } else {
                                                        if (fingerprintHelper == null) {
                                                            unavailable = 1;
                                                        }
                                                        status = unavailable;
                                                    }
                                                } else {
                                                    status = unavailable;
                                                }
                                            } else if (fingerprintHelper == null) {
                                                status = 1;
                                            } else {
                                                status = unavailable;
                                            }
                                        } else {
                                            status = unavailable;
                                        }
                                    }
                                } else if (biometricManager != null) {
                                    status = BiometricApi30.canAuthenticate(biometricManager, 255);
                                } else {
                                    status = 1;
                                }
                                if (status != 0) {
                                    // Marks the view model to ignore cancel, opens the credential
                                    // screen and returns without showing the biometric prompt.
                                    fragment.viewModel.ignoringCancel = true;
                                    fragment.launchConfirmCredentialActivity();
                                    return unitValue;
                                }
                            }
                            if (fragment.viewModel.delayingPrompt) {
                                // If the view model asks for a delay, the prompt appears 600 ms
                                // later through the fragment's handler; otherwise it is shown at
                                // once.
                                fragment.handler.postDelayed(new ShowPromptRunnable(fragment), 600L);
                            } else {
                                fragment.showPromptForAuthentication();
                            }
                        }
                    }
                } else {
                    activity.setUiState(navigationTarget);
                }
                return unitValue;
            }
            case 11: {
                // Actions 11 and 20 both start the update download.
                activity.startUpdateDownload();
                return unitValue;
            }
            case 12: {
                ChatUploadManager.reset();
                // Upload state is reset first, then ChatService gets a custom action intent, and
                // then the stored identity is deleted.
                activity.startService(new Intent(activity, ChatService.class).setAction("it.mitevia.mychat.BRUCIA"));
                IdentityVault.deleteVault(activity);
                // The next identity made in this run starts its session thread again (startSession).
                SessionStore.started = false;
                // The activity is left in IdleState after the wipe.
                activity.setUiState(IdleState.INSTANCE);
                return unitValue;
            }
            case 13: {
                activity.setUiState(navigationTarget);
                return unitValue;
            }
            case 14: {
                activity.setUiState(navigationTarget);
                return unitValue;
            }
            case 15: {
                activity.setUiState(navigationTarget);
                return unitValue;
            }
            case 16: {
                activity.selectedItem.setValue(null);
                return unitValue;
            }
            case 17: {
                activity.setUiState(fallbackTarget);
                return unitValue;
            }
            case 18: {
                ChatUploadManager chatUploadManager = ChatUploadManager.INSTANCE;
                WebSocketClient webSocketClient = ChatUploadManager.socketClient;
                if (webSocketClient != null) {
                    // A one-byte message is sent only when a socket exists. The screen moves to
                    // ScanResultState either way.
                    webSocketClient.send(new byte[]{8});
                }
                activity.setUiState(ScanResultState.INSTANCE);
                return unitValue;
            }
            case 19: {
                activity.setUiState(ProfileState.INSTANCE);
                return unitValue;
            }
            case 20: {
                activity.startUpdateDownload();
                return unitValue;
            }
            case 21: {
                activity.setUiState(childScreen);
                return unitValue;
            }
            case 22: {
                activity.setUiState(navigationTarget);
                return unitValue;
            }
            case 23: {
                activity.selectedItem.setValue(null);
                // Works like action 9, but it first clears the selection and launches through
                // resultLauncher instead of installerLauncher.
                ResultLauncher launcher2 = activity.resultLauncher;
                MediaPickerSupport.ensureAvailable();
                ContinuationKeys continuationKeys2 = ContinuationKeys.DEFAULT;
                MediaRequest request2 = new MediaRequest();
                request2.mediaType = nonImageSource;
                MediaPickerSupport.ensureAvailable();
                request2.mediaType = imageSource;
                request2.defaultTab = continuationKeys2;
                launcher2.launch(request2);
                return unitValue;
            }
            default: {
                // Reached by action 24 from the unlock prompt and by any other unlisted number. A
                // restored session leads to NavigationTarget, and a failed one leads to a
                // FailedState asking the user to retry.
                if (activity.tryRestoreSession()) {
                    activity.setUiState(navigationTarget);
                } else {
                    activity.setUiState(new FailedState(LocalizedStrings.translate("Non si apre. Riprova.")));
                }
                return unitValue;
            }
        }
    }
}
