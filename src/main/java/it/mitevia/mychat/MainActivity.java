/*
 * Runs the app's single screen host: one observable UiState picks which Compose screen
 * renderContent draws, and the activity's lifecycle callbacks are relayed by hand to an embedded
 * fragment host. The constructor registers the result launchers, listeners and the screen-capture
 * hook before any lifecycle callback runs. onCreate sets up the Compose content and then picks the
 * first state: restore a session from the stored identity, show the setup screen, or show a
 * failure. Static state is shared with ChatUploadManager (account, accountListener, socketClient),
 * SessionStore.started, CallManager and MyChatApp.inForeground, so one activity instance's actions
 * are visible to code elsewhere. The fragment manager receives dispatchStateChange values 1, 4, 5
 * and 7 in the order the lifecycle overrides call them.
 */
package it.mitevia.mychat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import it.mitevia.mychat.service.ChatService;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.signal.libsignal.protocol.IdentityKey;
import org.webrtc.VideoTrack;

import unnamed.AccountBackupData;
import unnamed.ActionCallback;
import unnamed.ActionLambda;
import unnamed.ActivityActionTask;
import unnamed.BaseActivity;
import unnamed.ByteStrings;
import unnamed.CallLambda;
import unnamed.CallManager;
import unnamed.CallScreenKt;
import unnamed.CallState;
import unnamed.CallStats;
import unnamed.CallPhase;
import unnamed.CameraComponents;
import unnamed.Charsets;
import unnamed.ChatActionLambda;
import unnamed.ChatInviteHandler;
import unnamed.ChatLambda;
import unnamed.ChatLambda2;
import unnamed.ChatUploadManager;
import unnamed.Checks;
import unnamed.CollectionJoiner;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposableLambdas;
import unnamed.ComposeAction;
import unnamed.ComposeBlock;
import unnamed.ComposeState;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ConnectionError;
import unnamed.UploadState;
import unnamed.ContactAction;
import unnamed.ContextAwareHelper;
import unnamed.ContextCallback;
import unnamed.ContextListener;
import unnamed.ContractCreator;
import unnamed.CoroutineHelpers;
import unnamed.CoroutineTask2;
import unnamed.DefaultViewModelFactory;
import unnamed.Defaults;
import unnamed.EmptyList;
import unnamed.EmptyResultCallback;
import unnamed.ErrorContent;
import unnamed.ErrorHandler;
import unnamed.ErrorLogger;
import unnamed.ErrorState;
import unnamed.FailedState;
import unnamed.Fragment;
import unnamed.FragmentController;
import unnamed.FragmentHost;
import unnamed.FragmentManagerState;
import unnamed.FragmentView;
import unnamed.FunctionRef;
import unnamed.FunctionReference;
import androidx.lifecycle.ViewModelStore;
import unnamed.IdentityVault;
import unnamed.IdleState;
import unnamed.IntSparseMap;
import unnamed.KClassRef;
import unnamed.LayoutDefaults;
import unnamed.LifecycleEvent;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.LoaderViewModel;
import unnamed.LoadingState;
import unnamed.LocalizedStrings;
import unnamed.Log;
import unnamed.MathHelpers;
import unnamed.MultiActionHandler;
import unnamed.MutableState;
import unnamed.NavigationTarget;
import unnamed.NoopAction;
import unnamed.SecureChannel;
import unnamed.ObservedState;
import unnamed.ParamAction;
import unnamed.PeerInfo;
import unnamed.PeerState;
import unnamed.PhotoCameraState;
import unnamed.PhotoViewsKt;
import unnamed.PermissionCallback;
import unnamed.ProfileState;
import unnamed.ValueEquality;
import unnamed.Reflection;
import unnamed.ResultLauncher;
import unnamed.SavedStateFinder;
import unnamed.SavedStateProvider;
import unnamed.SavedStateRegistry;
import unnamed.ScanResultState;
import unnamed.ScanState;
import unnamed.SemanticsUtils;
import unnamed.SessionRunnable;
import unnamed.SessionStore;
import unnamed.ShareAction;
import unnamed.ShareCoroutine;
import unnamed.StateFactory;
import unnamed.StateRef;
import unnamed.StyleState;
import unnamed.SuccessState;
import unnamed.SwitchCallback;
import unnamed.ThemeStore;
import unnamed.ThreeArgFunction;
import unnamed.UiState;
import unnamed.ValueCallback;
import unnamed.ValueFunction;
import unnamed.ViewModelStoreFinder;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import unnamed.XorKey;

/**
 * Relies on BaseActivity for savedStateController, configurationListeners, newIntentListeners,
 * contextHelper and registerForResult, all of which the constructor uses before onCreate.
 */
public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the action withAvPermissions could not run yet because RECORD_AUDIO or CAMERA was
     * missing; it stays here while the permission request started through permissionLauncher is
     * pending.
     */
    public ActionCallback pendingAvAction;
    /**
     * One-shot guard for the notification permission prompt in onResume. It is set only once a
     * socket client exists, so the prompt is tried at most once per activity instance and never
     * before a session is running.
     */
    public boolean notificationsRequested;
    /**
     * Turns true on the first onStart and never back; that first onStart is the only one that
     * sends the fragment manager state 4 before the usual start dispatch.
     */
    public boolean created;
    /**
     * Set by dispatchResume and cleared by dispatchPause; dump prints it next to created and
     * stopped.
     */
    public boolean resumed;
    public ActionCallback pendingMicAction;
    /**
     * Every lifecycle dispatch to fragments goes through this controller's FragmentHost and its
     * fragmentManager.
     */
    public final FragmentController hostController;
    /**
     * A lifecycle registry separate from the activity's own. The overrides below feed it
     * ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY in step with the activity.
     */
    public final LifecycleRegistry fragmentLifecycleRegistry;
    /**
     * Starts true in the constructor, goes false in onStart and back to true in onStop; dump
     * reports it.
     */
    public boolean stopped;
    /**
     * The current screen as a UiState. renderContent reads it during composition, so each
     * setUiState call triggers a recomposition that switches screens. It holds LoadingState until
     * onCreate picks a real state.
     */
    public final MutableState uiState;
    /**
     * A PeerInfo or null. When it is non-null, renderContent draws the contact dialog over
     * whatever screen is showing.
     */
    public final MutableState selectedItem;
    /**
     * Guards startUpdateDownload against a second download and makes renderContent show the
     * download dialog while it is true.
     */
    public final MutableState downloading;
    /**
     * Reset to 0 each time a download starts.
     */
    public final MutableState downloadProgress;
    /**
     * Takes a single permission string (contract variant 2). chiediMic uses it, and the result
     * goes to PermissionCallback 0.
     */
    public final ResultLauncher scanQrLauncher;
    /**
     * Takes a String array of permissions (contract variant 1). withAvPermissions uses it to ask
     * for microphone and camera together.
     */
    public final ResultLauncher permissionLauncher;
    /**
     * Its result goes to EmptyResultCallback, so whether the user grants notifications changes
     * nothing here.
     */
    public final ResultLauncher notificationPermissionLauncher;
    public final ResultLauncher installerLauncher;
    public final ResultLauncher resultLauncher;
    /**
     * Launched only by the CallManager.screenCaptureRequest hook set in the constructor; its
     * result reaches PermissionCallback 4.
     */
    public final ResultLauncher contentLauncher;

    public MainActivity() {
        // The fragment host keeps a reference to this activity; hostController wraps it, and every
        // later fragment dispatch goes through it.
        FragmentHost host = new FragmentHost(this);
        this.hostController = new FragmentController(0, host);
        this.fragmentLifecycleRegistry = new LifecycleRegistry(this, true);
        // Matches the state before the first onStart, and dump reports it that way.
        this.stopped = true;
        ((SavedStateRegistry) savedStateController.registry).registerSavedStateProvider("android:support:lifecycle", new SavedStateProvider(this, 1));
        ContextCallback con1 = new ContextCallback(this, 0);
        configurationListeners.add(con1);
        ContextCallback con2 = new ContextCallback(this, 1);
        newIntentListeners.add(con2);
        // If a context is already attached, the listener runs at once and is then added anyway. It
        // fires whether the context arrives before or after this point.
        ContextListener l = new ContextListener(this, 1);
        ContextAwareHelper helper = contextHelper;
        BaseActivity context = helper.context;
        if (context != null) {
            l.onContextAvailable(context);
        }
        helper.listeners.add(l);
        // The remaining state holders start empty: no selected peer, no download, progress 0.
        this.uiState = StateFactory.mutableStateOf(LoadingState.INSTANCE);
        this.selectedItem = StateFactory.mutableStateOf(null);
        this.downloading = StateFactory.mutableStateOf(Boolean.FALSE);
        this.downloadProgress = StateFactory.mutableStateOf(0);
        ContractCreator scanContract = new ContractCreator(2);
        // Every launcher is registered here, during construction, so all of them exist before
        // onCreate and before any result could be delivered. Each pairs a ContractCreator variant
        // with the callback that receives its result.
        this.scanQrLauncher = registerForResult(new PermissionCallback(this, 0), scanContract);
        ContractCreator permissionsContract = new ContractCreator(1);
        this.permissionLauncher = registerForResult(new PermissionCallback(this, 1), permissionsContract);
        ContractCreator notificationContract = new ContractCreator(2);
        this.notificationPermissionLauncher = registerForResult(new EmptyResultCallback(1), notificationContract);
        ContractCreator installerContract = new ContractCreator(0);
        this.installerLauncher = registerForResult(new PermissionCallback(this, 2), installerContract);
        ContractCreator resultContract = new ContractCreator(0);
        this.resultLauncher = registerForResult(new PermissionCallback(this, 3), resultContract);
        ContractCreator contentContract = new ContractCreator(3);
        this.contentLauncher = registerForResult(new PermissionCallback(this, 4), contentContract);
        // A static hook for CallManager: calling it builds the MediaProjection consent intent and
        // launches it through contentLauncher. It stays bound to this instance until something
        // else overwrites it.
        CallManager.screenCaptureRequest = () -> { contentLauncher.launch(getSystemService(android.media.projection.MediaProjectionManager.class).createScreenCaptureIntent()); return kotlin.Unit.INSTANCE; };
    }

    /**
     * Recursively moves every fragment at STARTED or above down to CREATED and returns true if any
     * fragment changed. Children are handled first, and only for fragments whose host has an
     * activity. onStop calls this in a loop until a pass changes nothing. Example: a started
     * parent with a started child is moved on the first pass, which returns true; the second pass
     * finds nothing and returns false.
     */
    public static final boolean markState(FragmentManagerState fragmentManager) {
        boolean result = false;
        Iterator iterator = fragmentManager.fragmentStore.getFragments().iterator();
        while (iterator.hasNext()) {
            Fragment f = (Fragment) iterator.next();
            // Null slots in the fragment list are skipped rather than treated as an error.
            if (f == null) {
                continue;
            }
            FragmentHost host = f.host;
            if ((host == null ? null : host.hostActivity) != null) {
                result |= markState(f.getChildFragmentManager());
            }
            // The comparison uses the enum order of LifecycleState, so RESUMED counts too and ends
            // in CREATED.
            if (f.lifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0) {
                LifecycleRegistry lifecycleRegistry = f.lifecycleRegistry;
                // moveToState must run on the main thread; this check throws first when it does
                // not.
                lifecycleRegistry.enforceMainThread("setCurrentState");
                lifecycleRegistry.moveToState(LifecycleState.CREATED);
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // The base dump always runs. The checks below only decide whether this activity's own
        // state is printed after it.
        super.dump(prefix, fd, writer, args);
        // The flags listed below are handled by the platform on the API level checked in each
        // case. There the method returns after super.dump; on older levels it falls through and
        // prints. Example: "--translation" on API 31 returns at once, but on API 30 it prints the
        // full state. "--autofill" returns on every level.
        if (args != null && args.length != 0) {
            switch (args[0]) {
                case "--translation":
                    if (Build.VERSION.SDK_INT >= 31) {
                        return;
                    }
                    break;
                case "--dump-dumpable":
                case "--list-dumpables":
                    if (Build.VERSION.SDK_INT >= 33) {
                        return;
                    }
                    break;
                case "--contentcapture":
                    if (Build.VERSION.SDK_INT >= 29) {
                        return;
                    }
                    break;
                case "--autofill":
                    return;
                default:
                    break;
            }
        }
        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        // The hex identity hash tells apart several instances in one dump.
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        String str = prefix + "  ";
        writer.print(str);
        writer.print("mCreated=");
        writer.print(this.created);
        writer.print(" mResumed=");
        writer.print(this.resumed);
        writer.print(" mStopped=");
        writer.print(this.stopped);
        if (getApplication() != null) {
            // The loader section runs only when an Application is attached, because the ViewModel
            // store needs it.
            ViewModelStore viewModelStore = getViewModelStore();
            DefaultViewModelFactory defaultExtras = DefaultViewModelFactory.INSTANCE;
            CameraComponents viewModelProvider = new CameraComponents(viewModelStore, LoaderViewModel.FACTORY, defaultExtras);
            KClassRef kClassModelClass = Reflection.getOrCreateKotlinClass(LoaderViewModel.class);
            String canonicalName = kClassModelClass.getQualifiedName();
            // getQualifiedName is null for local and anonymous classes, which cannot be keyed as
            // ViewModels; that case reports an illegal argument and stops the dump.
            if (canonicalName == null) {
                Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the
            // canonical class name, the key a default ViewModelProvider lookup uses, so this finds
            // the same LoaderViewModel instance.
            IntSparseMap loaders = ((LoaderViewModel) viewModelProvider.get(kClassModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName))).loaders;
            if (loaders.size > 0) {
                writer.print(str);
                writer.println("Loaders:");
                if (loaders.size > 0) {
                    if (loaders.valueAt(0) != null) {
                        ErrorLogger.fail();
                        return;
                    }
                    writer.print(str);
                    writer.print("  #");
                    writer.print(loaders.keys[0]);
                    writer.print(": ");
                    throw null;
                }
            }
        }
        ((FragmentHost) this.hostController.host).fragmentManager.dump(prefix, fd, writer, args);
    }

    /**
     * Draws the whole UI for one composition. It collects the shared flows as state, switches on
     * uiState to pick one screen, then adds the overlays that do not depend on the screen: contact
     * dialog, alert, download dialog and call screen. Slots are read in call order, so each branch
     * opens its own replace group with a fixed key, and every branch that draws nothing still
     * opens and closes an empty group.
     */
    public final void renderContent(Composer composer, int changedFlags) {
        try {
            EmptyList emptyList = EmptyList.INSTANCE;
            NavigationTarget navigationTarget = NavigationTarget.INSTANCE;
            Object empty = Composer.Companion.getEmpty();
            composer.startRestartGroup(1452898140);
            // Bit 4 marks this activity instance as changed and bit 2 as unchanged. Example:
            // changedFlags 0 and the same instance give flags 2; (2 & 3) == 2, so the body runs
            // only if the composer refuses to skip, and otherwise skipToGroupEnd reuses the last
            // output.
            int flags = changedFlags | (composer.changedInstance(this) ? 4 : 2);
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                // Each collected flow becomes state read during composition, so any new value from
                // ChatUploadManager, SessionStore or ThemeStore recomposes this function.
                StateRef messagesState = ComposeState.collectAsState(ChatUploadManager.pendingByChatView, composer);
                StateRef contactsState = ComposeState.collectAsState(ChatUploadManager.recipientsView, composer);
                StateRef pendingContactsState = ComposeState.collectAsState(ChatUploadManager.statusView, composer);
                StateRef unreadState = ComposeState.collectAsState(ChatUploadManager.retryCountView, composer);
                StateRef connectionModeState = ComposeState.collectAsState(ChatUploadManager.uploadStateView, composer);
                ObservedState alertState = ComposeState.collectAsState(ChatUploadManager.errorView, composer);
                StateRef statusState = ComposeState.collectAsState(SessionStore.statusMessage, composer);
                StateRef previewsState = ComposeState.collectAsState(ChatUploadManager.previews, composer);
                StateRef styleState = ComposeState.collectAsState(ThemeStore.style, composer);
                UiState uiState = (UiState) this.uiState.getValue();
                // The back handler is enabled only on states that have a screen to return from. On
                // LoadingState, FailedState, IdleState and the main list it is disabled and the
                // default back behaviour applies.
                boolean canGoBack = !(uiState instanceof LoadingState) && !(uiState instanceof FailedState) && !(uiState instanceof IdleState)
                        && !ValueEquality.areEqual(uiState, navigationTarget);
                boolean changed = composer.changedInstance(this);
                Object backAction = composer.rememberedValue();
                // This is the remember pattern used throughout: the callback is rebuilt only when
                // this activity instance changed or the slot is still empty, so recompositions
                // reuse the same object and callees do not see a new lambda each time.
                if (changed || backAction == empty) {
                    backAction = new ActivityActionTask(this, 5);
                    composer.updateRememberedValue(backAction);
                }
                Defaults.backHandler(canGoBack, (ActionCallback) backAction, composer, 0);
                // Read again here; the same state object drives the branch chosen below.
                UiState current = (UiState) this.uiState.getValue();
                if (current instanceof LoadingState) {
                    composer.startReplaceGroup(370786972);
                    Log.loadingScreen(LocalizedStrings.translate("Un attimo"), composer, 0);
                    composer.endReplaceGroup();
                } else if (current instanceof FailedState) {
                    composer.startReplaceGroup(370789065);
                    // The message can be null; onCreate creates FailedState(null) when the session
                    // restore fails.
                    String message = ((FailedState) current).message;
                    boolean changed2 = composer.changedInstance(this);
                    Object retry = composer.rememberedValue();
                    if (changed2 || retry == empty) {
                        // The retry action for a failed restore is ActivityActionTask variant 10.
                        retry = new ActivityActionTask(this, 10);
                        composer.updateRememberedValue(retry);
                    }
                    Log.restoreFailedScreen(message, (ActionCallback) retry, composer, 0);
                    composer.endReplaceGroup();
                } else if (current instanceof IdleState) {
                    composer.startReplaceGroup(370791737);
                    boolean changed2 = composer.changedInstance(this);
                    Object onAccount = composer.rememberedValue();
                    if (changed2 || onAccount == empty) {
                        // The setup screen reports its result through ActionLambda bound to this
                        // activity.
                        onAccount = new ActionLambda(1, this);
                        composer.updateRememberedValue(onAccount);
                    }
                    Log.setupScreen((ValueCallback) onAccount, composer, 0);
                    composer.endReplaceGroup();
                } else if (current instanceof NavigationTarget) {
                    composer.startReplaceGroup(370798290);
                    List contacts = (List) contactsState.getValue();
                    // Only the key set of the unread map matters to the list: a peer appears as
                    // unread when its id is a key.
                    Set peersWithUnread = ((Map) unreadState.getValue()).keySet();
                    boolean modeUp;
                    // The list gets true only when the upload state is exactly UploadState.SU;
                    // every other value, including null, gives false.
                    if ((UploadState) connectionModeState.getValue() == UploadState.SU) {
                        modeUp = true;
                    } else {
                        modeUp = false;
                    }
                    String status = (String) statusState.getValue();
                    Map previews = (Map) previewsState.getValue();
                    boolean changed3 = composer.changedInstance(this);
                    Object openContact = composer.rememberedValue();
                    if (changed3 || openContact == empty) {
                        openContact = new ChatInviteHandler(this, 3);
                        composer.updateRememberedValue(openContact);
                    }
                    ValueFunction onOpenContact = (ValueFunction) openContact;
                    boolean changed4 = composer.changedInstance(this);
                    Object addContact = composer.rememberedValue();
                    if (changed4 || addContact == empty) {
                        addContact = new ActivityActionTask(this, 17);
                        composer.updateRememberedValue(addContact);
                    }
                    ActionCallback onAddContact = (ActionCallback) addContact;
                    boolean changed5 = composer.changedInstance(this);
                    Object showProfile = composer.rememberedValue();
                    if (changed5 || showProfile == empty) {
                        showProfile = new ActivityActionTask(this, 18);
                        composer.updateRememberedValue(showProfile);
                    }
                    ActionCallback onShowProfile = (ActionCallback) showProfile;
                    boolean changed6 = composer.changedInstance(this);
                    Object showCode = composer.rememberedValue();
                    if (changed6 || showCode == empty) {
                        showCode = new ActivityActionTask(this, 19);
                        composer.updateRememberedValue(showCode);
                    }
                    ActionCallback onShowCode = (ActionCallback) showCode;
                    boolean changed7 = composer.changedInstance(this);
                    Object update = composer.rememberedValue();
                    if (changed7 || update == empty) {
                        update = new ActivityActionTask(this, 20);
                        composer.updateRememberedValue(update);
                    }
                    ActionCallback onUpdate = (ActionCallback) update;
                    // Remembered without a change key because it is not bound to the activity; it
                    // is created once per slot.
                    Object longPress = composer.rememberedValue();
                    if (longPress == empty) {
                        longPress = new XorKey(7);
                        composer.updateRememberedValue(longPress);
                    }
                    Log.chatListScreen(contacts, peersWithUnread, modeUp, status, previews, onOpenContact, onAddContact, onShowProfile, onShowCode, onUpdate, (ValueFunction) longPress, composer, 0);
                    composer.endReplaceGroup();
                } else if (current instanceof SuccessState) {
                    composer.startReplaceGroup(-1389528231);
                    // The code screen needs the current account. Without one it draws an empty
                    // group and sends the UI back to the main list, and the setUiState call made
                    // during composition schedules the next recomposition.
                    AccountBackupData account = ChatUploadManager.account;
                    if (account == null) {
                        composer.startReplaceGroup(370820400);
                        composer.endReplaceGroup();
                        setUiState(navigationTarget);
                    } else {
                        composer.startReplaceGroup(370822180);
                        String title = LocalizedStrings.translate("Mostragli questo");
                        String info = LocalizedStrings.translate("Fallo inquadrare all'altro telefono, poi tocca il pulsante e inquadra il suo.");
                        // Builds the text shown as this device's code: five fields joined by ":",
                        // namely the literal "mychat2", the identity public key, the transport
                        // public key, the UTF-8 name and the UTF-8 relay, each Base64 encoded with
                        // flag 2 (NO_WRAP). Base64 output never contains ":", so splitting on it
                        // gives the fields back. Example: name "Ann" becomes "QW5u", giving
                        // "mychat2:<key>:<key>:QW5u:<relay>".
                        String[] parts = new String[5];
                        parts[0] = "mychat2";
                        IdentityKey publicKey = account.identityKeyPair.getPublicKey();
                        byte[] keyBytes = account.transportKeyPair.publicBytes;
                        String name = account.name;
                        String server = account.relay;
                        byte[] publicKeyBytes = publicKey.serialize();
                        parts[1] = Base64.encodeToString(publicKeyBytes, 2);
                        parts[2] = Base64.encodeToString(keyBytes, 2);
                        Charset charset = Charsets.UTF_8;
                        byte[] nameBytes = name.getBytes(charset);
                        parts[3] = Base64.encodeToString(nameBytes, 2);
                        byte[] serverBytes = server.getBytes(charset);
                        parts[4] = Base64.encodeToString(serverBytes, 2);
                        String packedData = CollectionJoiner.joinToString(Defaults.listOf(parts), ":", null, null, null, 62);
                        String scanPrompt = LocalizedStrings.translate("Ora inquadro il suo");
                        boolean changed2 = composer.changedInstance(this);
                        Object scan = composer.rememberedValue();
                        if (changed2 || scan == empty) {
                            // Variant 21 moves on to scanning the other phone's code; variant 6 is
                            // the back action.
                            scan = new ActivityActionTask(this, 21);
                            composer.updateRememberedValue(scan);
                        }
                        ActionCallback onScan = (ActionCallback) scan;
                        boolean changed3 = composer.changedInstance(this);
                        Object back = composer.rememberedValue();
                        if (changed3 || back == empty) {
                            back = new ActivityActionTask(this, 6);
                            composer.updateRememberedValue(back);
                        }
                        Log.showCodeScreen(title, info, packedData, scanPrompt, onScan, (ActionCallback) back, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else if (current instanceof ScanState) {
                    composer.startReplaceGroup(370838453);
                    String title = LocalizedStrings.translate("Inquadra il suo codice");
                    String info = LocalizedStrings.translate("L'altro telefono sta mostrando il proprio codice.");
                    boolean changed2 = composer.changedInstance(this);
                    Object back = composer.rememberedValue();
                    if (changed2 || back == empty) {
                        back = new ActivityActionTask(this, 7);
                        composer.updateRememberedValue(back);
                    }
                    ActionCallback onBack = (ActionCallback) back;
                    boolean changed3 = composer.changedInstance(this);
                    Object scanned = composer.rememberedValue();
                    if (changed3 || scanned == empty) {
                        // ChatInviteHandler variant 1 receives the text read from the scanned
                        // code.
                        scanned = new ChatInviteHandler(this, 1);
                        composer.updateRememberedValue(scanned);
                    }
                    Log.scanCodeScreen(title, info, onBack, (ValueFunction) scanned, composer, 0);
                    composer.endReplaceGroup();
                } else if (current instanceof ScanResultState) {
                    composer.startReplaceGroup(370857527);
                    // The result screen gets both the pending list from statusView and the current
                    // contacts, so it can show the scanned peer against those already known.
                    List pending = (List) pendingContactsState.getValue();
                    List contacts = (List) contactsState.getValue();
                    boolean changed2 = composer.changedInstance(this);
                    Object select = composer.rememberedValue();
                    if (changed2 || select == empty) {
                        select = new ChatInviteHandler(this, 2);
                        composer.updateRememberedValue(select);
                    }
                    ValueFunction candidateScan = (ValueFunction) select;
                    // A placeholder action remembered once, with no key, because it does not touch
                    // the activity.
                    Object noop = composer.rememberedValue();
                    if (noop == empty) {
                        noop = new NoopAction(7);
                        composer.updateRememberedValue(noop);
                    }
                    ActionCallback callback = (ActionCallback) noop;
                    boolean changed3 = composer.changedInstance(this);
                    Object back = composer.rememberedValue();
                    if (changed3 || back == empty) {
                        back = new ActivityActionTask(this, 8);
                        composer.updateRememberedValue(back);
                    }
                    Log.scanResultScreen(pending, contacts, candidateScan, callback, (ActionCallback) back, composer, 3072);
                    composer.endReplaceGroup();
                } else if (current instanceof ProfileState) {
                    composer.startReplaceGroup(-1387882441);
                    // As on the code screen, a missing account sends the UI back to the main list
                    // instead of drawing the profile.
                    AccountBackupData account = ChatUploadManager.account;
                    if (account == null) {
                        composer.startReplaceGroup(370872976);
                        composer.endReplaceGroup();
                        setUiState(navigationTarget);
                    } else {
                        composer.startReplaceGroup(370875270);
                        String peerName = account.name;
                        boolean isPublic = account.inAddressBook;
                        int ttlHours = account.ttlHours;
                        // Joins the transport key pair's code bytes with the same
                        // SwitchCallback(24) formatter the chat fingerprint uses, so both screens
                        // show bytes the same way.
                        String codeString = ByteStrings.joinToString(account.transportKeyPair.code, new SwitchCallback(24));
                        StyleState style = (StyleState) styleState.getValue();
                        boolean changed2 = composer.changedInstance(this);
                        Object share = composer.rememberedValue();
                        if (changed2 || share == empty) {
                            share = new MultiActionHandler(4, this);
                            composer.updateRememberedValue(share);
                        }
                        ThreeArgFunction shareCard = (ThreeArgFunction) share;
                        boolean changed3 = composer.changedInstance(this);
                        Object back = composer.rememberedValue();
                        if (changed3 || back == empty) {
                            back = new ActivityActionTask(this, 9);
                            composer.updateRememberedValue(back);
                        }
                        ActionCallback onBack = (ActionCallback) back;
                        Object copy = composer.rememberedValue();
                        if (copy == empty) {
                            copy = new XorKey(5);
                            composer.updateRememberedValue(copy);
                        }
                        ValueFunction copyCode = (ValueFunction) copy;
                        // Keyed on both the activity and the account, so a new account object
                        // rebuilds the TTL setter and it never writes to an old account.
                        boolean changed4 = composer.changedInstance(this) | composer.changedInstance(account);
                        Object ttl = composer.rememberedValue();
                        if (changed4 || ttl == empty) {
                            ttl = new ParamAction(20, this, account);
                            composer.updateRememberedValue(ttl);
                        }
                        ValueFunction setTtl = (ValueFunction) ttl;
                        boolean changed5 = composer.changedInstance(this);
                        Object showCode = composer.rememberedValue();
                        if (changed5 || showCode == empty) {
                            showCode = new ActivityActionTask(this, 11);
                            composer.updateRememberedValue(showCode);
                        }
                        ActionCallback onShowCode = (ActionCallback) showCode;
                        boolean changed6 = composer.changedInstance(this);
                        Object scan = composer.rememberedValue();
                        if (changed6 || scan == empty) {
                            scan = new ActivityActionTask(this, 12);
                            composer.updateRememberedValue(scan);
                        }
                        ActionCallback onScan = (ActionCallback) scan;
                        boolean changed7 = composer.changedInstance(this);
                        Object update = composer.rememberedValue();
                        if (changed7 || update == empty) {
                            update = new ActivityActionTask(this, 13);
                            composer.updateRememberedValue(update);
                        }
                        Log.profileScreen(peerName, isPublic, ttlHours, codeString, style, shareCard, onBack, copyCode, setTtl, onShowCode, onScan, (ActionCallback) update, composer, 12582912);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else if (current instanceof PeerState) {
                    composer.startReplaceGroup(-1386733984);
                    // Linear search of the current contacts by id. The do-while ends with found
                    // null when the list runs out, so a peer removed from the contacts is never
                    // shown from a stale PeerState.
                    Iterator iterator = ((List) contactsState.getValue()).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((PeerInfo) found).getId().equals(((PeerState) current).peer.getId()));
                    PeerInfo peer = (PeerInfo) found;
                    // The open peer is no longer in the contacts: draw nothing and go back to the
                    // main list.
                    if (peer == null) {
                        composer.startReplaceGroup(370913296);
                        composer.endReplaceGroup();
                        setUiState(navigationTarget);
                    } else {
                        composer.startReplaceGroup(-1386498012);
                        String peerId = peer.getId();
                        boolean changed2 = composer.changedInstance(peer);
                        Object effect = composer.rememberedValue();
                        if (changed2 || effect == empty) {
                            // The coroutine block is rebuilt when the peer object changes;
                            // launchedEffect is keyed on the peer id, so it restarts only when a
                            // different peer is opened.
                            effect = new CoroutineTask2(peer, null, 4);
                            composer.updateRememberedValue(effect);
                        }
                        SemanticsUtils.launchedEffect((ComposeBlock) effect, composer, peerId);
                        String disposeKey = peer.getId();
                        Object dispose = composer.rememberedValue();
                        if (dispose == empty) {
                            dispose = new XorKey(6);
                            composer.updateRememberedValue(dispose);
                        }
                        // Keyed on the peer id, so the dispose callback runs when the chat
                        // switches to another peer or leaves the composition.
                        SemanticsUtils.disposableEffect(disposeKey, (ValueFunction) dispose, composer);
                        // Messages are grouped by peer id; a peer with no entry gets the shared
                        // empty list, not null.
                        List messages = (List) ((Map) messagesState.getValue()).get(peer.getId());
                        if (messages == null) {
                            messages = emptyList;
                        }
                        boolean hasUnread = ((Map) unreadState.getValue()).containsKey(peer.getId());
                        AccountBackupData account = ChatUploadManager.account;
                        // Without an account the chat screen still gets a TTL, the default of 12
                        // hours.
                        int ttlHours = account != null ? account.ttlHours : 12;
                        SecureChannel store = ChatUploadManager.signalCipher;
                        String fingerprint;
                        // The fingerprint is a safety number both peers can compare aloud. Without
                        // a cipher it stays an empty string.
                        if (store != null) {
                            byte[] ourRaw = store.protocolStore.getIdentityKeyPair().getPublicKey().serialize();
                            byte[] theirRaw = peer.identityKey.serialize();
                            // Unsigned lexicographic order, so both sides hash the keys in the same order
                            int min = Math.min(ourRaw.length, theirRaw.length);
                            int index = 0;
                            int cmp;
                            while (true) {
                                if (index >= min) {
                                    cmp = ourRaw.length - theirRaw.length;
                                    break;
                                }
                                // Masking with 0xff compares bytes as 0..255. Example: first
                                // difference 0x05 against 0xF0 gives 5 - 240 < 0, so our key sorts
                                // first; a signed compare would read 0xF0 as -16 and reverse the
                                // order. When one array is a prefix of the other, the shorter one
                                // sorts first.
                                cmp = (ourRaw[index] & 0xff) - (theirRaw[index] & 0xff);
                                if (cmp != 0) {
                                    break;
                                }
                                index++;
                            }
                            byte[] lower;
                            // Equal keys give cmp 0, and ours is taken as lower; the result is the
                            // same either way.
                            if (cmp <= 0) {
                                lower = ourRaw;
                            } else {
                                lower = theirRaw;
                            }
                            byte[] higher = lower == ourRaw ? theirRaw : ourRaw;
                            // Hashing lower then higher makes the digest independent of which side
                            // computes it: both devices feed SHA-256 the same two arrays in the
                            // same order.
                            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                            sha256.update(lower);
                            sha256.update(higher);
                            byte[] digest = sha256.digest();
                            List firstBytes;
                            // A SHA-256 digest is 32 bytes, so this branch keeps the first 15. The
                            // other branches only cover shorter input: all bytes, a single byte,
                            // or an empty list.
                            if (15 < digest.length) {
                                ArrayList taken = new ArrayList<>(15);
                                int count = 0;
                                for (byte b : digest) {
                                    taken.add(Byte.valueOf(b));
                                    if (++count == 15) {
                                        break;
                                    }
                                }
                                firstBytes = taken;
                            } else {
                                int length = digest.length;
                                if (length != 0) {
                                    if (length != 1) {
                                        ArrayList all = new ArrayList<>(digest.length);
                                        for (byte b : digest) {
                                            all.add(Byte.valueOf(b));
                                        }
                                        firstBytes = all;
                                    } else {
                                        firstBytes = Defaults.singletonList(digest[0]);
                                    }
                                } else {
                                    firstBytes = emptyList;
                                }
                            }
                            // The 15 bytes are joined with no separator, using the same
                            // SwitchCallback(24) formatter as the profile code.
                            String hexString = CollectionJoiner.joinToString(firstBytes, "", null, null, new SwitchCallback(24), 30);
                            int length = hexString.length();
                            int fullGroups = length / 5;
                            // One extra group for a partial tail. Example: a 30-character string
                            // gives 6 full groups and no remainder; a 32-character string gives 6
                            // plus 1, and the last group holds 2 characters.
                            int remainder = length % 5 == 0 ? 0 : 1;
                            ArrayList groups = new ArrayList<>(fullGroups + remainder);
                            int next;
                            // Groups of five characters separated by spaces
                            for (int start = 0; start >= 0 && start < length; start = next) {
                                next = start + 5;
                                // The end index is clipped to the length, so the last group may be
                                // shorter than five; the start >= 0 check ends the loop if start +
                                // 5 overflows.
                                CharSequence chunk = hexString.subSequence(start, next >= 0 && next <= length ? next : length);
                                groups.add(chunk.toString());
                            }
                            fingerprint = CollectionJoiner.joinToString(groups, " ", null, null, null, 62);
                        } else {
                            fingerprint = "";
                        }
                        StyleState activeStyle = (StyleState) styleState.getValue();
                        boolean changed3 = composer.changedInstance(peer);
                        Object send = composer.rememberedValue();
                        if (changed3 || send == empty) {
                            // Sending a text (ChatActionLambda 0) and a voice message (variant 1)
                            // depends only on the peer, so these are keyed on the peer alone.
                            send = new ChatActionLambda(peer, 0);
                            composer.updateRememberedValue(send);
                        }
                        ComposeBlock onSend = (ComposeBlock) send;
                        boolean changed4 = composer.changedInstance(this) | composer.changedInstance(peer);
                        Object call = composer.rememberedValue();
                        if (changed4 || call == empty) {
                            // Call, video call, clear and remove (ChatLambda variants 0 to 3) need
                            // both the activity and the peer, so a change to either rebuilds them.
                            call = new ChatLambda(this, peer, 0);
                            composer.updateRememberedValue(call);
                        }
                        ActionCallback onCall = (ActionCallback) call;
                        boolean changed5 = composer.changedInstance(this) | composer.changedInstance(peer);
                        Object videoCall = composer.rememberedValue();
                        if (changed5 || videoCall == empty) {
                            videoCall = new ChatLambda(this, peer, 1);
                            composer.updateRememberedValue(videoCall);
                        }
                        ActionCallback onVideoCall = (ActionCallback) videoCall;
                        boolean changed6 = composer.changedInstance(this) | composer.changedInstance(peer);
                        Object clear = composer.rememberedValue();
                        if (changed6 || clear == empty) {
                            clear = new ChatLambda(this, peer, 2);
                            composer.updateRememberedValue(clear);
                        }
                        ActionCallback onClear = (ActionCallback) clear;
                        boolean changed7 = composer.changedInstance(this) | composer.changedInstance(peer);
                        Object remove = composer.rememberedValue();
                        if (changed7 || remove == empty) {
                            remove = new ChatLambda(this, peer, 3);
                            composer.updateRememberedValue(remove);
                        }
                        ActionCallback onRemove = (ActionCallback) remove;
                        boolean changed8 = composer.changedInstance(peer);
                        Object sendVoice = composer.rememberedValue();
                        if (changed8 || sendVoice == empty) {
                            sendVoice = new ChatActionLambda(peer, 1);
                            composer.updateRememberedValue(sendVoice);
                        }
                        ComposeBlock onSendVoice = (ComposeBlock) sendVoice;
                        boolean changed9 = composer.changedInstance(this);
                        Object micCheck = composer.rememberedValue();
                        if (changed9 || micCheck == empty) {
                            // A function reference to micOk, so the chat screen can check the
                            // microphone permission when it needs to rather than receiving a value
                            // fixed at composition time.
                            FunctionRef micOkRef = new FunctionRef(0, this, MainActivity.class, "micOk", "micOk()Z", 0, 5);
                            composer.updateRememberedValue(micOkRef);
                            micCheck = micOkRef;
                        }
                        ActionCallback micGranted = (ActionCallback) (FunctionReference) micCheck;
                        boolean changed10 = composer.changedInstance(this);
                        Object micRequest = composer.rememberedValue();
                        if (changed10 || micRequest == empty) {
                            // A function reference to chiediMic, which the screen calls to ask for
                            // the microphone.
                            micRequest = new FunctionRef(0, this, MainActivity.class, "chiediMic", "chiediMic()V", 0, 6);
                            composer.updateRememberedValue(micRequest);
                        }
                        ActionCallback requestMic = (ActionCallback) (FunctionReference) micRequest;
                        boolean changed11 = composer.changedInstance(peer);
                        Object attach = composer.rememberedValue();
                        if (changed11 || attach == empty) {
                            // Attaching and starting or stopping a recording (ChatLambda2 variants
                            // 0 to 2) are keyed on the peer alone.
                            attach = new ChatLambda2(peer, 0);
                            composer.updateRememberedValue(attach);
                        }
                        ActionCallback onAttach = (ActionCallback) attach;
                        boolean changed12 = composer.changedInstance(peer);
                        Object startRecording = composer.rememberedValue();
                        if (changed12 || startRecording == empty) {
                            startRecording = new ChatLambda2(peer, 1);
                            composer.updateRememberedValue(startRecording);
                        }
                        ActionCallback onStartRecording = (ActionCallback) startRecording;
                        boolean changed13 = composer.changedInstance(peer);
                        Object stopRecording = composer.rememberedValue();
                        if (changed13 || stopRecording == empty) {
                            stopRecording = new ChatLambda2(peer, 2);
                            composer.updateRememberedValue(stopRecording);
                        }
                        ActionCallback onStopRecording = (ActionCallback) stopRecording;
                        boolean changed14 = composer.changedInstance(peer) | composer.changedInstance(this);
                        Object info = composer.rememberedValue();
                        if (changed14 || info == empty) {
                            // Keyed on both the peer and the activity, like the call actions
                            // above.
                            info = new ChatLambda(peer, this, 4);
                            composer.updateRememberedValue(info);
                        }
                        ActionCallback onShowInfo = (ActionCallback) info;
                        boolean changed15 = composer.changedInstance(this);
                        Object back = composer.rememberedValue();
                        if (changed15 || back == empty) {
                            // Variant 14 leaves the chat; the PeerState branch reaches it only
                            // when the peer is still a contact.
                            back = new ActivityActionTask(this, 14);
                            composer.updateRememberedValue(back);
                        }
                        Log.chatScreen(peer, messages, hasUnread, ttlHours, fingerprint, activeStyle, onSend, onCall, onVideoCall, onClear, onRemove, onSendVoice, micGranted, requestMic, onAttach, onStartRecording, onStopRecording, onShowInfo, (ActionCallback) back, composer, 8);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else if (current instanceof PhotoCameraState) {
                    composer.startReplaceGroup(-1386733985);
                    // The camera screen takes the activity itself and the peer the photo is for.
                    PhotoViewsKt.cameraScreen(this, ((PhotoCameraState) current).peer, composer, 0);
                    composer.endReplaceGroup();
                } else if (current instanceof ConnectionError) {
                    composer.startReplaceGroup(370968634);
                    // Both callbacks are keyed on the error instance too, so a new ConnectionError
                    // rebuilds them with its own data.
                    boolean changed2 = composer.changedInstance(current) | composer.changedInstance(this);
                    Object retry = composer.rememberedValue();
                    if (changed2 || retry == empty) {
                        retry = new ParamAction(21, (ConnectionError) current, this);
                        composer.updateRememberedValue(retry);
                    }
                    ValueFunction retryConnection = (ValueFunction) retry;
                    boolean changed3 = composer.changedInstance(this) | composer.changedInstance(current);
                    Object dismiss = composer.rememberedValue();
                    if (changed3 || dismiss == empty) {
                        dismiss = new ErrorHandler(25, this, (ConnectionError) current);
                        composer.updateRememberedValue(dismiss);
                    }
                    MathHelpers.connectionErrorScreen(retryConnection, (ActionCallback) dismiss, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Any UiState subtype not handled above ends in noWhenBranchMatched after an
                    // empty group.
                    if (!(current instanceof ErrorState)) {
                        composer.startReplaceGroup(370791652);
                        composer.endReplaceGroup();
                        ErrorLogger.noWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(370977859);
                    boolean changed2 = composer.changedInstance(this);
                    Object back = composer.rememberedValue();
                    if (changed2 || back == empty) {
                        back = new ActivityActionTask(this, 15);
                        composer.updateRememberedValue(back);
                    }
                    // The error dialog's text comes from the ErrorState instance, and dismissing
                    // it runs ActivityActionTask variant 15.
                    Log.alertDialog((ActionCallback) back, ComposableLambdas.rememberComposableLambda(1509651687, new ComposeAction(this, 3, (byte) 0), composer), null, null, Defaults.errorTitle,
                            ComposableLambdas.rememberComposableLambda(-614936852, new ErrorContent(14, (ErrorState) current), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520,
                            16284);
                    composer.endReplaceGroup();
                }
                // The overlays below are chosen by their own state, not by uiState, so they can
                // cover any screen.
                PeerInfo selected = (PeerInfo) this.selectedItem.getValue();
                if (selected == null) {
                    composer.startReplaceGroup(-1384200820);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1384200819);
                    boolean changed2 = composer.changedInstance(this);
                    Object dismiss = composer.rememberedValue();
                    if (changed2 || dismiss == empty) {
                        dismiss = new ActivityActionTask(this, 16);
                        composer.updateRememberedValue(dismiss);
                    }
                    // Dismissing runs variant 16; the confirm content gets the selected peer
                    // through ContactAction.
                    Log.alertDialog((ActionCallback) dismiss, ComposableLambdas.rememberComposableLambda(-206339834, new ComposeAction(this, 4, (byte) 0), composer), null,
                            ComposableLambdas.rememberComposableLambda(-817608892, new ContactAction(11, selected, this), composer), Defaults.contactDialogTitle, Defaults.contactDialogText, null, 0L, 0L, 0L, 0L, null,
                            composer, 1772592, 16276);
                    composer.endReplaceGroup();
                }
                // errorView is non-null while there is an alert to show; its text reaches the
                // dialog through ShareAction so the content reads the latest value.
                if ((String) alertState.getValue() != null) {
                    composer.startReplaceGroup(-1382997988);
                    Object dismissAlert = composer.rememberedValue();
                    if (dismissAlert == empty) {
                        dismissAlert = new NoopAction(8);
                        composer.updateRememberedValue(dismissAlert);
                    }
                    Log.alertDialog((ActionCallback) dismissAlert, Defaults.alertConfirmButton, null, null, Defaults.alertTitle, ComposableLambdas.rememberComposableLambda(1552486282, new ShareAction(alertState, 2), composer), null, 0L, 0L, 0L,
                            0L, null, composer, 1769526, 16284);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1400977306);
                    composer.endReplaceGroup();
                }
                // The download dialog stays up while downloading is true; its content reads this
                // activity through ComposeAction variant 5.
                if ((Boolean) this.downloading.getValue()) {
                    composer.startReplaceGroup(-1382605714);
                    Object dismissDownload = composer.rememberedValue();
                    if (dismissDownload == empty) {
                        dismissDownload = new NoopAction(9);
                        composer.updateRememberedValue(dismissDownload);
                    }
                    Log.alertDialog((ActionCallback) dismissDownload, Defaults.downloadDialogButton, null, null, Defaults.downloadDialogTitle, ComposableLambdas.rememberComposableLambda(1468822913, new ComposeAction(this, 5, (byte) 0), composer), null,
                            0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1400977306);
                    composer.endReplaceGroup();
                }
                // Call state is collected on every composition, even when no call is active, so a
                // call starting elsewhere brings up the call screen on the next emission.
                ObservedState callStateRef = ComposeState.collectAsState(CallManager.callState, composer);
                StateRef localVideoState = ComposeState.collectAsState(CallManager.localVideoTrack, composer);
                StateRef remoteVideoState = ComposeState.collectAsState(CallManager.remoteVideoTrack, composer);
                StateRef statsState = ComposeState.collectAsState(CallManager.callStats, composer);
                // The call screen is drawn for every phase except CallPhase.LIBERA.
                if (((CallState) callStateRef.getValue()).phase != CallPhase.LIBERA) {
                    composer.startReplaceGroup(-1381875168);
                    CallState state = (CallState) callStateRef.getValue();
                    VideoTrack localVideo = (VideoTrack) localVideoState.getValue();
                    VideoTrack remoteVideo = (VideoTrack) remoteVideoState.getValue();
                    CallStats stats = (CallStats) statsState.getValue();
                    boolean changed2 = composer.changed(callStateRef) | composer.changedInstance(this);
                    Object hangupTarget = composer.rememberedValue();
                    if (changed2 || hangupTarget == empty) {
                        // Hangup and answer (CallLambda 0 and 1) read the collected call-state
                        // reference, so they are rebuilt when that reference or the activity
                        // changes.
                        hangupTarget = new CallLambda(this, callStateRef, 0);
                        composer.updateRememberedValue(hangupTarget);
                    }
                    ActionCallback hangup = (ActionCallback) hangupTarget;
                    Object toggleMicTarget = composer.rememberedValue();
                    if (toggleMicTarget == empty) {
                        toggleMicTarget = new NoopAction(10);
                        composer.updateRememberedValue(toggleMicTarget);
                    }
                    ActionCallback toggleMic = (ActionCallback) toggleMicTarget;
                    Object toggleCamTarget = composer.rememberedValue();
                    if (toggleCamTarget == empty) {
                        toggleCamTarget = new NoopAction(11);
                        composer.updateRememberedValue(toggleCamTarget);
                    }
                    ActionCallback toggleCam = (ActionCallback) toggleCamTarget;
                    Object flipCamTarget = composer.rememberedValue();
                    if (flipCamTarget == empty) {
                        flipCamTarget = new NoopAction(12);
                        composer.updateRememberedValue(flipCamTarget);
                    }
                    ActionCallback flipCam = (ActionCallback) flipCamTarget;
                    Object toggleSpeakerTarget = composer.rememberedValue();
                    if (toggleSpeakerTarget == empty) {
                        toggleSpeakerTarget = new NoopAction(13);
                        composer.updateRememberedValue(toggleSpeakerTarget);
                    }
                    ActionCallback toggleSpeaker = (ActionCallback) toggleSpeakerTarget;
                    Object switchTarget = composer.rememberedValue();
                    if (switchTarget == empty) {
                        switchTarget = new NoopAction(14);
                        composer.updateRememberedValue(switchTarget);
                    }
                    ActionCallback switchTo = (ActionCallback) switchTarget;
                    Object shareTarget = composer.rememberedValue();
                    if (shareTarget == empty) {
                        shareTarget = new NoopAction(15);
                        composer.updateRememberedValue(shareTarget);
                    }
                    ActionCallback share = (ActionCallback) shareTarget;
                    boolean changed3 = composer.changed(callStateRef) | composer.changedInstance(this);
                    Object answerTarget = composer.rememberedValue();
                    if (changed3 || answerTarget == empty) {
                        answerTarget = new CallLambda(this, callStateRef, 1);
                        composer.updateRememberedValue(answerTarget);
                    }
                    // The same hangup callback fills two neighbouring parameters; the remaining
                    // controls get the NoopAction placeholders remembered above.
                    CallScreenKt.CallContent(state, localVideo, remoteVideo, stats, (ActionCallback) answerTarget, hangup, hangup, toggleMic, toggleSpeaker, flipCam, toggleCam, share, composer, 920322056);
                } else {
                    composer.startReplaceGroup(-1400977306);
                }
                // Closes whichever group the call branch opened, -1381875168 or the empty else
                // group.
                composer.endReplaceGroup();
            } else {
                composer.skipToGroupEnd();
            }
            // When this composition can be restarted, the scope gets a ComposeAction bound to this
            // activity and the original changedFlags, which calls this function again with the
            // same flags.
            ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(new ComposeAction(this, changedFlags));
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked exception MessageDigest.getInstance declares,
            // is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the account from the encrypted identity: a cipher from IdentityVault decrypts the
     * stored bytes, MathHelpers parses them, and startSession brings the session up. Any exception
     * along the way gives false, which onCreate turns into FailedState.
     */
    public final boolean tryRestoreSession() {
        try {
            byte[] identity = IdentityVault.decryptIdentity(this, IdentityVault.createDecryptCipher(this));
            AccountBackupData account = MathHelpers.parseAccount(identity);
            // Overwrites the decrypted plaintext buffer with zeros once the account has been
            // parsed from it.
            Arrays.fill(identity, 0, identity.length, (byte) 0);
            startSession(account);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Starts the update download from the account's relay. It does nothing without an account or
     * while a download is already running.
     */
    public final void startUpdateDownload() {
        AccountBackupData account = ChatUploadManager.account;
        if (account != null) {
            String str = account.relay;
            if (!(Boolean) this.downloading.getValue()) {
                // Without permission to install packages, it opens the unknown-sources settings
                // page for this package and shows an error asking the user to try again. If that
                // settings page cannot be opened, the error is shown anyway.
                if (!getPackageManager().canRequestPackageInstalls()) {
                    try {
                        startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                Uri.parse("package:" + getPackageName())));
                    } catch (Throwable unused) {
                    }
                    setUiState(new ErrorState(LocalizedStrings.translate("Per aggiornarsi da sola, mychat ha bisogno del permesso di installare app. Attivalo e poi ritocca \u00abScarica\u00bb.")));
                    return;
                }
                // The flag is set before the coroutine launches, so a second tap during the
                // download finds downloading true and returns.
                this.downloading.setValue(Boolean.TRUE);
                this.downloadProgress.setValue(0);
                // The download runs in the activity's lifecycle scope with the relay address.
                CoroutineHelpers.launch(ComposeState.lifecycleScope(this), null, null, new ShareCoroutine(this, str, null, 27), 3);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks fragment state as not saved before the result is delivered, so fragments handling
        // the result can still change state.
        this.hostController.noteStateNotSaved();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        UiState initialState = NavigationTarget.INSTANCE;
        // Calls super.onCreate and then moves the fragment side to its created state, before any
        // content is set.
        dispatchCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Static listener bound to this instance; onDestroy clears it only if no newer instance
        // has replaced it.
        ChatUploadManager.accountListener = new ChatInviteHandler(this, 0);
        ComposeAction content = new ComposeAction(this, 2, (byte) 0);
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(639261047, true, content);
        // If the content root's first child is already a ComposeView, new content goes into it
        // instead of a second view being added.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing;
        if (childAt instanceof ComposeView) {
            existing = (ComposeView) childAt;
        } else {
            existing = null;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(composableLambdaImpl);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambdaImpl);
            View decorView = getWindow().getDecorView();
            // Each view-tree owner is set on the decor view only when missing, before
            // setContentView attaches the ComposeView, because Compose looks up lifecycle,
            // ViewModel store and saved state from the view tree.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreFinder.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateFinder.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, LayoutDefaults.DEFAULT_LAYOUT_PARAMS);
        }
        // The first state depends on existing state. A running socket client keeps the main list.
        // A stored identity file with a loadable private key tries a restore, giving the main list
        // on success or FailedState(null) on failure. With no identity, the setup screen
        // (IdleState) is shown.
        if (ChatUploadManager.socketClient == null) {
            if (IdentityVault.identityFile(this).exists() && IdentityVault.loadPrivateKey() != null) {
                if (!tryRestoreSession()) {
                    initialState = new FailedState(null);
                }
            } else {
                initialState = IdleState.INSTANCE;
            }
        }
        // Replaces the LoadingState set in the constructor.
        setUiState(initialState);
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // The fragment manager's inflater factory gets the first chance to build the view; a null
        // result falls back to the activity's own onCreateView.
        FragmentView createView = (FragmentView) ((FragmentHost) this.hostController.host).fragmentManager.layoutInflaterFactory.onCreateView(null, name, context, attrs);
        return createView == null ? super.onCreateView(name, context, attrs) : createView;
    }

    @Override
    public final void onDestroy() {
        // The activity is destroyed first, then its fragments, then the fragment lifecycle
        // registry. The account listener it set goes with it, unless a newer instance set its own.
        super.onDestroy();
        if (ChatUploadManager.accountListener instanceof ChatInviteHandler && ((ChatInviteHandler) ChatUploadManager.accountListener).activity == this) {
            ChatUploadManager.accountListener = null;
        }
        ((FragmentHost) this.hostController.host).fragmentManager.dispatchDestroy();
        // Fragments are destroyed before the fragment lifecycle registry records ON_DESTROY.
        this.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The activity's own menu handling wins; fragments see the item only when it was not
        // handled there.
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        // 6 is the context menu feature
        if (featureId == 6) {
            return ((FragmentHost) this.hostController.host).fragmentManager.dispatchContextItemSelected(item);
        }
        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Handles the package installer's reply, sent to this activity as an intent with this
        // custom action. A missing status reads as -999.
        if (ValueEquality.areEqual(intent.getAction(), "it.mitevia.mychat.INSTALL_ESITO")) {
            int status = intent.getIntExtra("android.content.pm.extra.STATUS", -999);
            // Status -1 (STATUS_PENDING_USER_ACTION) needs the confirmation screen. Success (0)
            // and aborted (3) change nothing. Any other status with a message shows an ErrorState.
            // Example: status 1 with message "X" shows the installation-failed text with "X"
            // filled in. A failure without a message changes nothing.
            if (status != -1) {
                if (status != 0 && status != 3) {
                    String stringExtra = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                    if (stringExtra != null) {
                        setUiState(new ErrorState(String.format(LocalizedStrings.translate("Installazione non riuscita: %s"),
                                Arrays.copyOf(new Object[] {stringExtra}, 1))));
                        return;
                    }
                }
            } else {
                Intent confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                if (confirmIntent != null) {
                    try {
                        ComponentName target = confirmIntent.resolveActivity(getPackageManager());
                        // A confirmation intent that resolves to this app's own package is not
                        // started.
                        if (target != null && getPackageName().equals(target.getPackageName())) {
                            return;
                        }
                        // All four URI grant flags are removed before launch, so starting the
                        // nested intent passes no URI access from this app.
                        confirmIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        startActivity(confirmIntent);
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // The shared foreground flag is cleared before the pause is dispatched.
        MyChatApp.inForeground = false;
        dispatchPause();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        this.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
        FragmentManagerState fm = ((FragmentHost) this.hostController.host).fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.nonConfig.isStateSaved = false;
        // State 7 is dispatched only after the activity has finished resuming and the registry has
        // recorded ON_RESUME.
        fm.dispatchStateChange(7);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Same as onActivityResult: fragment state is marked not saved before the permission
        // result is delivered.
        this.hostController.noteStateNotSaved();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        // The resume is dispatched before the foreground flag is set, the reverse of onPause.
        dispatchResume();
        MyChatApp.inForeground = true;
        if (!this.notificationsRequested) {
            if (ChatUploadManager.socketClient != null) {
                this.notificationsRequested = true;
                // On API 33 and above, notifications need a runtime grant; code 0 from
                // checkSelfPermission means granted. Example: on API 32 the flag is still set but
                // nothing is launched, so the check never runs again for this instance.
                if (Build.VERSION.SDK_INT >= 33 && SemanticsUtils.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                    this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            }
        }
    }

    @Override
    public final void onStart() {
        FragmentController controller = this.hostController;
        // Fragment state is marked not saved before super.onStart, so start-time fragment changes
        // are accepted.
        controller.noteStateNotSaved();
        FragmentHost host = (FragmentHost) controller.host;
        super.onStart();
        this.stopped = false;
        // Only the first start dispatches state 4 before the start sequence; later starts go
        // straight to the pending actions.
        if (!this.created) {
            this.created = true;
            FragmentManagerState fDispatchCreate = host.fragmentManager;
            fDispatchCreate.stateSaved = false;
            fDispatchCreate.stopped = false;
            fDispatchCreate.nonConfig.isStateSaved = false;
            fDispatchCreate.dispatchStateChange(4);
        }
        // Pending fragment transactions are run before ON_START and state 5, so fragments reach
        // the started state with those transactions already applied.
        host.fragmentManager.execPendingActions(true);
        this.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
        FragmentManagerState fm = host.fragmentManager;
        fm.stateSaved = false;
        fm.stopped = false;
        fm.nonConfig.isStateSaved = false;
        fm.dispatchStateChange(5);
    }

    @Override
    public final void onStateNotSaved() {
        this.hostController.noteStateNotSaved();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = true;
        // markState is repeated until a whole pass changes nothing, so every started fragment,
        // however deeply nested, is at CREATED before the manager is stopped.
        do {
        } while (markState(((FragmentHost) this.hostController.host).fragmentManager));
        FragmentManagerState fm = ((FragmentHost) this.hostController.host).fragmentManager;
        fm.stopped = true;
        // The stopped and state-saved flags are set before state 4 is dispatched; onStart and
        // dispatchCreate clear them again.
        fm.nonConfig.isStateSaved = true;
        fm.dispatchStateChange(4);
        this.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
    }

    /**
     * Initializes the shared manager with the account and starts ChatService as a foreground
     * service on every call. The background thread for the relay starts only once per process,
     * guarded by the static SessionStore.started.
     */
    public final void startSession(AccountBackupData account) {
        ChatUploadManager.INSTANCE.init(account);
        startForegroundService(new Intent(this, ChatService.class));
        String str = account.relay;
        if (SessionStore.started) {
            return;
        }
        SessionStore.started = true;
        Thread thread = new Thread(new SessionRunnable(1, str));
        // As a daemon thread it does not keep the process's JVM alive on its own.
        thread.setDaemon(true);
        thread.start();
    }

    public final void withAvPermissions(ActionCallback action) {
        // Both permissions must be granted; if either one is missing, both are requested together.
        boolean audioOk = SemanticsUtils.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;
        boolean cameraOk = SemanticsUtils.checkSelfPermission(this, "android.permission.CAMERA") == 0;
        if (audioOk && cameraOk) {
            action.invoke();
            return;
        }
        // The action is not run now; it waits in pendingAvAction while the permission request is
        // in flight.
        this.pendingAvAction = action;
        this.permissionLauncher.launch(new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"});
    }

    /** Whether the microphone may be used (for voice notes). */
    public final boolean micOk() {
        return SemanticsUtils.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;
    }

    /** Asks for the microphone; the answer goes to PermissionCallback 0. */
    public final void chiediMic() {
        this.scanQrLauncher.launch("android.permission.RECORD_AUDIO");
    }

    public final void dispatchCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the registry sees ON_CREATE and before the fragment manager's
        // flags are reset and state 1 is dispatched.
        super.onCreate(savedInstanceState);
        this.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        FragmentManagerState fragmentManager = ((FragmentHost) this.hostController.host).fragmentManager;
        fragmentManager.stateSaved = false;
        fragmentManager.stopped = false;
        fragmentManager.nonConfig.isStateSaved = false;
        fragmentManager.dispatchStateChange(1);
    }

    public final void dispatchPause() {
        // super.onPause runs first; the fragments then drop back to state 5 and the registry
        // records ON_PAUSE.
        super.onPause();
        this.resumed = false;
        ((FragmentHost) this.hostController.host).fragmentManager.dispatchStateChange(5);
        this.fragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
    }

    public final void dispatchResume() {
        FragmentController controller = this.hostController;
        controller.noteStateNotSaved();
        super.onResume();
        this.resumed = true;
        ((FragmentHost) controller.host).fragmentManager.execPendingActions(true);
    }

    public final void setUiState(UiState uiState) {
        // Setting the value schedules a recomposition in which renderContent picks the screen for
        // the new state.
        this.uiState.setValue(uiState);
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Same fallback as the other overload, with the parent view passed through to the fragment
        // factory.
        FragmentView createView = (FragmentView) ((FragmentHost) this.hostController.host).fragmentManager.layoutInflaterFactory.onCreateView(parent, name, context, attrs);
        return createView == null ? super.onCreateView(parent, name, context, attrs) : createView;
    }

    /**
     * T is erased, so the cast does not check anything and the original throwable is thrown as it
     * is; the declared RuntimeException return type lets callers write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
