package it.mitevia.mychat;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;

import keystore.AndroidKeyStoreProvider;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChatUploadManager;
import unnamed.LocalizedStrings;

/** A relay address that makes no link: the connection-error screen, and another address saved there. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionErrorTest {
    @Rule
    public final ComposeTestRule rule = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    @Rule
    public final TemporaryFolder keys = new TemporaryFolder();

    private ActivityScenario<MainActivity> scenario;

    @After
    public void off() {
        scenario.close();
        ChatUploadManager.INSTANCE.reset();
    }

    @Test
    public void anAddressWithoutSchemeShowsTheErrorAndTheSavedAddressStartsTheSession() {
        AndroidKeyStoreProvider.install(keys.getRoot());
        scenario = ActivityScenario.launch(MainActivity.class);
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(0), "Ada");
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(1), "127.0.0.1:9");
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Crea la mia identit\u00e0")));
        rule.waitForIdle();
        text("Relay non raggiungibile: riprova pi\u00f9 tardi.").assertExists("");

        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(0), "ws://127.0.0.1:9");
        ActionsKt.performClick(text("Salva"));
        rule.waitForIdle();
        text("Impostazioni").assertExists("");
        assertEquals("ws://127.0.0.1:9", ChatUploadManager.account.relay);
    }

    private SemanticsNodeInteraction text(String italian) {
        return rule.onNode(FiltersKt.hasText(LocalizedStrings.translate(italian), false, false), true);
    }
}
