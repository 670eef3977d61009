/*
 * Checks that destroying the identity from the settings screen removes the vault file and clears
 * ChatUploadManager's account and socket client, and that the last service start carries the
 * BRUCIA action. The same run then goes through setup again with a new name, so the app must
 * return to the setup form and accept a second identity.
 */
package it.mitevia.mychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.compose.ui.test.ActionsKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.ChatUploadManager;
import unnamed.IdentityVault;

/** Destroying the identity from the profile, then making a new one in the same run. */
@RunWith(RobolectricTestRunner.class)
public class DestroyIdentityTest extends PhoneScreens {
    @Test
    public void destroyingLeavesNoVaultStopsTheServiceAndAllowsANewSetup() {
        launch();
        setUp("Ada", "ws://127.0.0.1:9");
        ActionsKt.performClick(text("Impostazioni"));
        tap("Distruggi l'identit\u00e0");
        ActionsKt.performClick(text("Distruggi"));
        rule.waitForIdle();

        assertFalse(IdentityVault.identityFile(app).exists());
        assertNull(ChatUploadManager.account);
        assertNull(ChatUploadManager.socketClient);
        List<String> actions = new ArrayList<>();
        Intent started;
        // Collects the action of every started-service intent until none is left; only the last
        // one is checked, so services started earlier in the run do not change the outcome.
        while ((started = Shadows.shadowOf(app).getNextStartedService()) != null) {
            actions.add(started.getAction());
        }
        assertEquals("it.mitevia.mychat.BRUCIA", actions.get(actions.size() - 1));

        // No relaunch happens here, so the setup fields must already be on screen after the
        // destroy.
        setUp("Bea", "ws://127.0.0.1:9");
        text("Impostazioni").assertExists("");
        assertEquals("Bea", ChatUploadManager.account.name);
    }
}
