/*
 * Each test starts from a phone where setup has already created Ada's identity. One test checks
 * the state right after setup. The other two restart the activity and drive the biometric prompt,
 * once to success and once to an error, and check whether the chat list or the retry message
 * appears.
 */
package it.mitevia.mychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.ActionsKt;

import keystore.AndroidKeyStoreProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

import unnamed.ChatUploadManager;
import unnamed.IdentityVault;

/** Creating the identity on the setup screen, and opening it at the next start. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest extends PhoneScreens {
    @Before
    public void phone() {
        launch();
        setUp("Ada", "ws://127.0.0.1:9");
    }

    @Test
    public void creatingTheIdentityShowsTheChatListAndSealsIt() {
        // The settings entry being present is taken as the sign that the app moved past the setup
        // form.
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
        // Here the prompt ends with an error and no keystore authentication takes place, so only
        // the retry text may appear.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts. Try again later.");
        rule.waitForIdle();
        text("Non si apre. Riprova.").assertExists("");
    }

    /** The app and the phone start again: the session is gone and nobody has passed the prompt. */
    private void restart() {
        off();
        launch();
        rule.waitForIdle();
    }
}
