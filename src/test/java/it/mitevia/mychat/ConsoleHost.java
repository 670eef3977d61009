package it.mitevia.mychat;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.lifecycle.Lifecycle;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AndroidImageHelpers_androidKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.SemanticsNodeInteractionCollection;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import keystore.AndroidKeyStoreProvider;

/**
 * The phone for a person at a console: boots MainActivity in Robolectric with the app's files
 * (DATA/files) and the keystore stand-in's keys (DATA/keystore) in the folder named on the command
 * line, so a second start on the same folder finds what the first left there, in the phone's
 * language given after it (it, es, en; English when absent); starts the services the app asks
 * for, and reads commands on standard input: show (with the posted notifications), tap TEXT,
 * press TEXT (a long press), hold TEXT (a finger kept on it), release (lifted), type TEXT, back
 * (closes the dialog on top, else goes to the activity), home (the app to the background), resume,
 * keys changed (the phone's fingerprints changed), camera FILE (the camera stand-in now sees that
 * image), pick FILE (the open photo picker answers with that file), prompt ok|fail (the owner's finger on
 * the sensor, or the unlock prompt closing unrecognised), slide VALUE (the slider on screen dragged
 * to that value), wait SECONDS, quit.
 */
public final class ConsoleHost {
    private ConsoleHost() {
    }

    public static void main(String[] args) {
        if (args.length != 1 && !(args.length == 2 && args[1].matches("it|es|en"))) {
            System.err.println("uso: ConsoleHost CARTELLA_DATI [it|es|en]");
            System.exit(2);
        }
        System.setProperty("mychat.host.data", new File(args[0]).getAbsolutePath());
        System.setProperty("mychat.host.lingua", args.length == 2 ? args[1] : "en");
        // Robolectric's native graphics (for the screen's PNG) have no build for Linux on Arm
        boolean linuxArm = System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch").matches("aarch64|arm.*");
        if (!linuxArm) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = new JUnitCore().run(Request.method(Phone.class, "run"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone: one Robolectric run whose single method is the console session. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Phone {
        @Rule
        public final ComposeTestRule rule = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

        private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        private int startId;

        @Test
        public void run() throws Exception {
            Application app = ApplicationProvider.getApplicationContext();
            File data = new File(System.getProperty("mychat.host.data"));
            useDataFolder(app, new File(data, "files"));
            AndroidKeyStoreProvider.install(new File(data, "keystore"));
            HostAudio.install();
            // the phone's language, as its settings give it
            RuntimeEnvironment.setQualifiers(System.getProperty("mychat.host.lingua"));
            ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class);
            settle();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            System.out.println("pronto");
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                String command = line.split(" ", 2)[0];
                String arg = line.length() > command.length() ? line.substring(command.length() + 1).trim() : "";
                try {
                    switch (command) {
                        case "":
                            continue;
                        case "show":
                            show();
                            break;
                        case "tap":
                            ActionsKt.performClick(scrolledTo(find(arg)));
                            break;
                        case "type":
                            TextActionsKt.performTextInput(textField(), arg);
                            break;
                        case "hold":
                            HostAudio.press(find(arg));
                            break;
                        case "release":
                            HostAudio.lift(rule.onAllNodes(FiltersKt.isRoot(), true).get(0));
                            break;
                        case "press":
                            HostAudio.longPress(find(arg));
                            break;
                        case "back":
                            // Back goes to the window on top: an open dialog, else the activity
                            Dialog dialog = ShadowDialog.getLatestDialog();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.onBackPressed();
                            } else {
                                scenario.onActivity(activity -> activity.getOnBackPressedDispatcher().onBackPressed());
                            }
                            break;
                        case "home":
                            // the home button: the app goes to the background (stopped)
                            scenario.moveToState(Lifecycle.State.CREATED);
                            break;
                        case "resume":
                            scenario.moveToState(Lifecycle.State.RESUMED);
                            break;
                        case "prompt":
                            answerPrompt(arg);
                            break;
                        case "keys":
                            if (!arg.equals("changed")) {
                                throw new IllegalArgumentException("keys changed");
                            }
                            // the phone's fingerprints changed: the keys bound to them are no longer valid
                            try {
                                AndroidKeyStoreProvider.invalidateKeys();
                            } catch (IOException e) {
                                throw new java.io.UncheckedIOException(e);
                            }
                            break;
                        case "camera":
                            try {
                                camera.CameraSensor.show(new File(arg));
                            } catch (IOException e) {
                                throw new java.io.UncheckedIOException(e);
                            }
                            break;
                        case "pick":
                            scenario.onActivity(activity -> pick(activity, new File(arg)));
                            break;
                        case "slide":
                            // the finger drags the screen's slider to that value
                            ActionsKt.performSemanticsAction(rule.onAllNodes(SemanticsMatcher.Companion.keyIsDefined(SemanticsActions.INSTANCE.getSetProgress()), false).get(0),
                                    SemanticsActions.INSTANCE.getSetProgress(), (kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<Float, Boolean>, kotlin.Unit>) set -> {
                                        set.invoke(Float.parseFloat(arg));
                                        return kotlin.Unit.INSTANCE;
                                    });
                            break;
                        case "allow":
                            // the person grants the permissions the app asks for, else turns on "install unknown apps" on the settings page the app opened
                            if (!grantAsked(scenario)) {
                                Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).setCanRequestPackageInstalls(true);
                            }
                            break;
                        case "wait":
                            waitSeconds(Double.parseDouble(arg));
                            break;
                        case "quit":
                            scenario.close();
                            return;
                        default:
                            System.out.println("non capisco \u00ab" + line + "\u00bb; comandi: show, tap TESTO, press TESTO, hold TESTO, release, type TESTO, back, home, resume, keys changed, camera FILE, pick FILE, prompt ok|fail, slide VALORE, allow, wait SECONDI, quit");
                            continue;
                    }
                    settle();
                    System.out.println("ok");
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("errore: " + e.getMessage());
                }
            }
            scenario.close();
        }

        /**
         * The sensor answers the open unlock prompt: "ok" is the owner's finger, which the keystore
         * learns first, as on the phone; "fail" closes the prompt after too many unrecognised
         * attempts.
         */
        private static void answerPrompt(String answer) {
            if (ShadowBiometricPrompt.getCurrentPrompt() == null) {
                throw new IllegalStateException("nessuna richiesta di sblocco aperta");
            }
            if (answer.equals("ok")) {
                AndroidKeyStoreProvider.authenticate();
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else if (answer.equals("fail")) {
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts. Try again later.");
            } else {
                throw new IllegalArgumentException("prompt ok oppure prompt fail");
            }
        }

        /** The open photo picker answers with [file], as a content URI the app reads it from. */
        private static void pick(MainActivity activity, File file) {
            org.robolectric.shadows.ShadowActivity.IntentForResult open = Shadows.shadowOf(activity).getNextStartedActivityForResult();
            if (open == null) {
                throw new IllegalStateException("nessuna scelta di foto aperta");
            }
            android.net.Uri uri = android.net.Uri.parse("content://media/picker/0/" + file.getName());
            Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            });
            Shadows.shadowOf(activity).receiveResult(open.intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        }


        /** The permission request answered last, so that `allow` answers each one once. */
        private ShadowActivity.PermissionsRequest answered;

        /** The person grants the open permission request, or the screen-capture consent, if one is asked. */
        private boolean grantAsked(ActivityScenario<MainActivity> scenario) {
            boolean[] granted = {false};
            scenario.onActivity(activity -> {
                ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                    // the system's answer ends the request, so the activity may ask again
                    org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
                    granted[0] = true;
                }
                // the consent to capture the screen, asked by the system's dialog
                ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).peekNextStartedActivityForResult();
                if (!granted[0] && asked != null && asked.intent.getComponent() != null && asked.intent.getComponent().getClassName().contains("MediaProjection")) {
                    Shadows.shadowOf(activity).getNextStartedActivityForResult();
                    Shadows.shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent());
                    granted[0] = true;
                }
            });
            return granted[0];
        }

        /** The app's files folder becomes this folder. */
        private static void useDataFolder(Context app, File data) throws IOException {
            Files.createDirectories(data.toPath());
            File files = app.getFilesDir();
            deleteTree(files);
            Files.createSymbolicLink(files.toPath(), data.toPath());
        }

        private static void deleteTree(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteTree(child);
                }
            }
            file.delete();
        }

        /** Runs what is due on the main thread, then starts the services the app asked for. */
        private void settle() {
            rule.waitForIdle();
            Application app = ApplicationProvider.getApplicationContext();
            Intent intent;
            while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
                startService(intent);
                rule.waitForIdle();
            }
        }

        @SuppressWarnings("unchecked")
        private void startService(Intent intent) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            try {
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, controller);
                } else {
                    controller.withIntent(intent);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            controller.startCommand(0, ++startId);
        }

        private void waitSeconds(double seconds) throws InterruptedException {
            long end = System.currentTimeMillis() + (long) (seconds * 1000);
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                // the screens' own delays (the call's timer) run on the test's clock
                rule.getMainClock().advanceTimeBy(50, false);
                settle();
            }
        }

        /**
         * Prints the texts on screen, window by window, in the order of the semantics tree; where
         * native graphics run, also writes each window as DATA_FOLDER-N.png.
         */
        private void show() {
            // what the phone's main thread has waiting runs first, as it would on a phone (also in the background)
            ShadowLooper.idleMainLooper();
            BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
            if (prompt != null) {
                System.out.println("(richiesta di sblocco: " + prompt.getTitle() + " \u2013 " + prompt.getSubtitle() + "; prompt ok | prompt fail)");
            }
            for (Notification n : Shadows.shadowOf(ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class)).getAllNotifications()) {
                System.out.println("(notifica: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " \u2013 " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + ")");
            }
            SemanticsNodeInteractionCollection roots = rule.onAllNodes(FiltersKt.isRoot(), true);
            List<SemanticsNode> nodes = roots.fetchSemanticsNodes(true, "");
            for (int i = 0; i < nodes.size(); i++) {
                List<String> lines = new ArrayList<>();
                collect(nodes.get(i), lines);
                lines.forEach(System.out::println);
                if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                    File png = new File(System.getProperty("mychat.host.data") + "-" + (i + 1) + ".png");
                    try (FileOutputStream out = new FileOutputStream(png)) {
                        Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(AndroidImageHelpers_androidKt.captureToImage(roots.get(i), 2000L));
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        System.out.println("(" + png + ")");
                        // (Exception: Robolectric's screenshot of several windows, e.g. a video call's surfaces, fails on Java 17 with a checked ExecutionException)
                    } catch (Exception | AssertionError e) {
                        png.delete();
                    }
                }
                System.out.println("--");
            }
        }

        private static void collect(SemanticsNode node, List<String> lines) {
            SemanticsConfiguration config = node.getConfig();
            AnnotatedString editable = (AnnotatedString) SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getEditableText());
            if (editable != null) {
                lines.add("[" + editable.getText() + "]");
            }
            List<AnnotatedString> texts = (List<AnnotatedString>) SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
            if (texts != null) {
                for (AnnotatedString text : texts) {
                    lines.add(text.getText());
                }
            }
            List<String> descriptions = (List<String>) SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getContentDescription());
            if (descriptions != null) {
                for (String description : descriptions) {
                    lines.add("<" + description + ">");
                }
            }
            ToggleableState toggle = (ToggleableState) SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getToggleableState());
            if (toggle != null) {
                lines.add(toggle == ToggleableState.On ? "(acceso)" : "(spento)");
            }
            for (SemanticsNode child : node.getChildren()) {
                collect(child, lines);
            }
        }

        /** The node showing this text (whole text first, else a part of it); in a button, the button. */
        private SemanticsNodeInteraction find(String text) {
            for (SemanticsMatcher matcher : new SemanticsMatcher[] {FiltersKt.hasText(text, false, false), FiltersKt.hasText(text, true, true),
                    FiltersKt.hasContentDescription(text, true, true)}) {
                SemanticsNodeInteractionCollection nodes = rule.onAllNodes(matcher, false);
                if (!nodes.fetchSemanticsNodes(false, "").isEmpty()) {
                    return nodes.get(0);
                }
            }
            throw new AssertionError("non vedo \u00ab" + text + "\u00bb");
        }

        /** As a finger scrolls first: the node brought into view when it sits in a scrolling list. */
        private static SemanticsNodeInteraction scrolledTo(SemanticsNodeInteraction node) {
            try {
                return ActionsKt.performScrollTo(node);
            } catch (AssertionError | IllegalStateException notInAList) {
                return node;
            }
        }

        /** The focused text field, else the first empty one. */
        private SemanticsNodeInteraction textField() {
            SemanticsNodeInteractionCollection focused = rule.onAllNodes(FiltersKt.hasSetTextAction().and(FiltersKt.isFocused()), false);
            if (!focused.fetchSemanticsNodes(false, "").isEmpty()) {
                return focused.get(0);
            }
            SemanticsNodeInteractionCollection fields = rule.onAllNodes(FiltersKt.hasSetTextAction(), false);
            List<SemanticsNode> nodes = fields.fetchSemanticsNodes(false, "");
            for (int i = 0; i < nodes.size(); i++) {
                AnnotatedString value = (AnnotatedString) SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsProperties.INSTANCE.getEditableText());
                if (value == null || value.getText().isEmpty()) {
                    return fields.get(i);
                }
            }
            throw new AssertionError("nessun campo di testo libero");
        }
    }
}
