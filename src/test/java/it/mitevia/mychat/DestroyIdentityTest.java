package it.mitevia.mychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import keystore.AndroidKeyStoreProvider;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.ChatUploadManager;
import unnamed.IdentityVault;
import unnamed.LocalizedStrings;

/** Destroying the identity from the profile, then making a new one in the same run. */
@RunWith(RobolectricTestRunner.class)
public class DestroyIdentityTest {
    @Rule
    public final ComposeTestRule rule = AndroidComposeTestRule_androidKt.createEmptyComposeRule(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    @Rule
    public final TemporaryFolder keys = new TemporaryFolder();

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityScenario<MainActivity> scenario;

    @After
    public void off() {
        scenario.close();
        ChatUploadManager.INSTANCE.reset();
    }

    @Test
    public void destroyingLeavesNoVaultStopsTheServiceAndAllowsANewSetup() {
        AndroidKeyStoreProvider.install(keys.getRoot());
        scenario = ActivityScenario.launch(MainActivity.class);
        setUp("Ada");
        ActionsKt.performClick(text("Impostazioni"));
        tap("Distruggi l'identit\u00e0");
        ActionsKt.performClick(text("Distruggi"));
        rule.waitForIdle();

        assertFalse(IdentityVault.identityFile(app).exists());
        assertNull(ChatUploadManager.account);
        assertNull(ChatUploadManager.socketClient);
        List<String> actions = new ArrayList<>();
        Intent started;
        while ((started = Shadows.shadowOf(app).getNextStartedService()) != null) {
            actions.add(started.getAction());
        }
        assertEquals("it.mitevia.mychat.BRUCIA", actions.get(actions.size() - 1));

        setUp("Bea");
        text("Impostazioni").assertExists("");
        assertEquals("Bea", ChatUploadManager.account.name);
    }

    /** The setup screen filled in and confirmed. */
    private void setUp(String name) {
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(0), name);
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(1), "ws://127.0.0.1:9");
        tap("Crea la mia identit\u00e0");
    }

    private void tap(String italian) {
        ActionsKt.performClick(ActionsKt.performScrollTo(text(italian)));
        rule.waitForIdle();
    }

    private SemanticsNodeInteraction text(String italian) {
        return rule.onNode(FiltersKt.hasText(LocalizedStrings.translate(italian), false, false), true);
    }
}
