/*
 * Starts a RelayServer that offers version 2.0 under a given code, and optionally an APK file,
 * then checks how the app reacts. Two tests run a SessionRunnable against it and read the status
 * message it leaves in SessionStore. The third starts the activity's update download and waits for
 * it to reach the package installer. The @After clears both static LiveData values, resets
 * ChatUploadManager and stops the relay, so nothing carries over to the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import it.mitevia.mychat.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.signal.libsignal.protocol.IdentityKeyPair;
import relay.RelayServer;

@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    private RelayServer relay;

    @After
    public void stop() throws Exception {
        SessionStore.statusMessage.setValue(null);
        UpdateChecker.latestVersion.setValue(null);
        ChatUploadManager.reset();
        if (relay != null) relay.stop();
    }

    private String relayOffering(int codice, Path apk) throws Exception {
        relay = new RelayServer(0, codice, "2.0", apk).start();
        return "http://127.0.0.1:" + relay.port();
    }

    @Test
    public void aNewerVersionPutsItsLineOnTheChatList() throws Exception {
        // run() is called on the test thread, and the status is read right after it with no
        // waiting.
        new SessionRunnable(1, relayOffering(51, null)).run();
        assertEquals(String.format(LocalizedStrings.translate("Disponibile la %s — tocca per scaricarla"), "2.0"),
                SessionStore.statusMessage.getValue());
    }

    @Test
    public void anOlderVersionIsIgnored() throws Exception {
        // This differs from the test above only in the code, 50 in place of 51, and here no status
        // is set.
        new SessionRunnable(1, relayOffering(50, null)).run();
        assertNull(SessionStore.statusMessage.getValue());
    }

    @Test
    public void theDownloadLandsInThePackageInstaller() throws Exception {
        Path apk = Files.createTempFile("mychat", ".apk");
        byte[] bytes = new byte[300_000];
        // A fixed seed gives the same 300,000 bytes on every run.
        new Random(1).nextBytes(bytes);
        Files.write(apk, bytes);
        String url = relayOffering(51, apk);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatUploadManager.init(new AccountBackupData(IdentityKeyPair.generate(), 1, TransportKey.generate(), "Alice", url, 24, List.of(), false));
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);

        activity.startUpdateDownload();
        // Polls at most 200 times 50 ms, about 10 s; idling the main looper lets the posted
        // LiveData updates land.
        for (int i = 0; i < 200 && (Boolean) activity.downloading.getValue(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse((Boolean) activity.downloading.getValue());
        assertFalse(activity.uiState.getValue() instanceof ErrorState);
        assertEquals(100, activity.downloadProgress.getValue());
        assertEquals(1, activity.getPackageManager().getPackageInstaller().getAllSessions().size());
        Files.delete(apk);
    }
}
