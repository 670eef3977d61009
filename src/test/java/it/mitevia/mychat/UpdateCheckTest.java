package it.mitevia.mychat;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayServer;
import unnamed.LocalizedStrings;
import unnamed.UpdateChecker;

/** The profile's update check against the relay stand-in: up to date, then a newer version with its download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends PhoneScreens {
    private RelayServer relay;

    @After
    public void stopRelay() throws Exception {
        relay.stop();
        UpdateChecker.latestVersion.setValue(null);
    }

    /** Taps the check and waits for [shown], the check's outcome as the table gives it. */
    private void checkShows(String shown) {
        tap("Controlla aggiornamenti");
        rule.waitUntil(5000, () -> !rule.onAllNodes(FiltersKt.hasText(shown, false, false), true).fetchSemanticsNodes(false, "").isEmpty());
    }

    @Test
    public void theCheckTellsUpToDateThenOffersTheNewerVersionsDownload() throws Exception {
        relay = new RelayServer(0, 50, "1.0", null).start();
        int port = relay.port();
        launch();
        setUp("Ada", "http://127.0.0.1:" + port);
        ActionsKt.performClick(text("Impostazioni"));
        checkShows(LocalizedStrings.translate("Sei gi\u00e0 all'ultima versione."));
        text("Scarica ora").assertDoesNotExist();

        relay.stop();
        relay = new RelayServer(port, 51, "1.1", null).start();
        checkShows(String.format(LocalizedStrings.translate("Disponibile la %s"), "1.1"));
        text("Scarica ora").assertExists("");
    }
}
