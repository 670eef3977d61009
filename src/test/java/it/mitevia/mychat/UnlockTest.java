package it.mitevia.mychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

import unnamed.ChatUploadManager;
import unnamed.IdentityVault;
import unnamed.LocalizedStrings;

/** Creating the identity on the setup screen, and opening it at the next start. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    @Rule
    public final ComposeTestRule rule = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    @Rule
    public final TemporaryFolder keys = new TemporaryFolder();

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityScenario<MainActivity> scenario;

    @Before
    public void phone() {
        AndroidKeyStoreProvider.install(keys.getRoot());
        scenario = ActivityScenario.launch(MainActivity.class);
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(0), "Ada");
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(1), "ws://127.0.0.1:9");
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Crea la mia identit\u00e0")));
        rule.waitForIdle();
    }

    @After
    public void off() {
        scenario.close();
        ChatUploadManager.INSTANCE.reset();
    }

    @Test
    public void creatingTheIdentityShowsTheChatListAndSealsIt() {
        text("Impostazioni").assertExists("");
        assertTrue(IdentityVault.identityFile(app).exists());
        assertEquals("Ada", ChatUploadManager.account.name);
    }

    @Test
    public void theNextStartOpensAfterThePrompt() {
        restart();
        ActionsKt.performClick(text("Sblocca"));
        rule.waitForIdle();
        AndroidKeyStoreProvider.authenticate();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        rule.waitForIdle();
        text("Impostazioni").assertExists("");
        assertEquals("Ada", ChatUploadManager.account.name);
    }

    @Test
    public void aClosedPromptLeavesItShut() {
        restart();
        ActionsKt.performClick(text("Sblocca"));
        rule.waitForIdle();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts. Try again later.");
        rule.waitForIdle();
        text("Non si apre. Riprova.").assertExists("");
    }

    /** The app and the phone start again: the session is gone and nobody has passed the prompt. */
    private void restart() {
        scenario.close();
        ChatUploadManager.INSTANCE.reset();
        AndroidKeyStoreProvider.install(keys.getRoot());
        scenario = ActivityScenario.launch(MainActivity.class);
        rule.waitForIdle();
    }

    private SemanticsNodeInteraction text(String italian) {
        return rule.onNode(FiltersKt.hasText(LocalizedStrings.translate(italian), false, false), true);
    }
}
