/*
 * Base class for screen tests. launch() installs a keystore kept in a per-test temporary folder
 * and then starts MainActivity. The helpers find nodes by their translated Italian text, fill in
 * the setup form and tap. The compose rule is empty, so nothing runs until a subclass calls
 * launch(). After every test, off() closes that scenario and resets ChatUploadManager's
 * process-wide state.
 */
package it.mitevia.mychat;

import android.app.Application;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import keystore.AndroidKeyStoreProvider;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import unnamed.ChatUploadManager;
import unnamed.LocalizedStrings;

/** MainActivity on a phone with its own keystore, driven through its screens. */
public abstract class PhoneScreens {
    @Rule
    public final ComposeTestRule rule = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    @Rule
    public final TemporaryFolder keys = new TemporaryFolder();

    protected final Application app = ApplicationProvider.getApplicationContext();
    protected ActivityScenario<MainActivity> scenario;

    /**
     * Needs launch() to have run first, since scenario is only set there; UnlockTest also calls it
     * in the middle of a test to simulate a restart.
     */
    @After
    public void off() {
        scenario.close();
        // ChatUploadManager keeps static state such as the account, so without this reset the next
        // test in the same process would see this test's session.
        ChatUploadManager.INSTANCE.reset();
    }

    /** The phone starts: its keystore, then the app. */
    protected void launch() {
        // The keystore goes in before the activity starts so that the activity finds it; the
        // folder stays the same for the whole test, so a relaunch sees the same keys.
        AndroidKeyStoreProvider.install(keys.getRoot());
        scenario = ActivityScenario.launch(MainActivity.class);
    }

    /** The setup screen filled in and confirmed. */
    protected void setUp(String name, String relay) {
        // The two text fields are picked by position: the first gets the name, the second the
        // relay address.
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(0), name);
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(1), relay);
        tap("Crea la mia identit\u00e0");
    }

    protected void tap(String italian) {
        // Scrolling first lets the click reach buttons below the visible part of a long screen;
        // waitForIdle lets the recomposition finish before the next lookup.
        ActionsKt.performClick(ActionsKt.performScrollTo(text(italian)));
        rule.waitForIdle();
    }

    protected SemanticsNodeInteraction text(String italian) {
        return rule.onNode(FiltersKt.hasText(LocalizedStrings.translate(italian), false, false), true);
    }
}
