package it.mitevia.mychat;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.TextActionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChatUploadManager;

/** A relay address that makes no link: the connection-error screen, and another address saved there. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionErrorTest extends PhoneScreens {
    @Test
    public void anAddressWithoutSchemeShowsTheErrorAndTheSavedAddressStartsTheSession() {
        launch();
        setUp("Ada", "127.0.0.1:9");
        text("Relay non raggiungibile: riprova pi\u00f9 tardi.").assertExists("");

        // Searches the unmerged tree and takes the first node that accepts text as the address
        // field.
        TextActionsKt.performTextInput(rule.onAllNodes(FiltersKt.hasSetTextAction(), true).get(0), "ws://127.0.0.1:9");
        ActionsKt.performClick(text("Salva"));
        rule.waitForIdle();
        text("Impostazioni").assertExists("");
        assertEquals("ws://127.0.0.1:9", ChatUploadManager.account.relay);
    }
}
