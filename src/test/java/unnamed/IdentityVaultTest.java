/*
 * Checks that IdentityVault seals an identity under a keystore key that needs user authentication.
 * Decrypting is refused until the prompt succeeds, and a key invalidated afterwards makes the
 * vault fail with a VaultException. AndroidKeyStoreProvider is installed over a fresh temporary
 * folder before each test, so keys never carry over between tests. Its authenticate and
 * invalidateKeys calls play the prompt and the loss of the key.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import keystore.AndroidKeyStoreProvider;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentityVaultTest {
    @Rule
    public TemporaryFolder keys = new TemporaryFolder();

    private Application context;

    @Before
    public void phone() {
        AndroidKeyStoreProvider.install(keys.getRoot());
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void sealedIdentityOpensAfterThePrompt() throws Exception {
        byte[] identity = "{\"v\":2,\"nome\":\"Ada\"}".getBytes(Charsets.UTF_8);
        IdentityVault.encryptIdentity(context, identity);
        try {
            // Creating the cipher before authenticate() must throw UserNotAuthenticatedException;
            // fail throws an AssertionError, which the Exception catch does not swallow.
            IdentityVault.createDecryptCipher(context);
            fail("the key decrypted without a prompt");
        } catch (Exception e) {
            assertTrue(e instanceof UserNotAuthenticatedException);
        }
        AndroidKeyStoreProvider.authenticate();
        assertArrayEquals(identity, IdentityVault.decryptIdentity(context, IdentityVault.createDecryptCipher(context)));
    }

    @Test
    public void invalidatedKeyMakesTheVaultUnusable() throws Exception {
        IdentityVault.encryptIdentity(context, new byte[]{1, 2, 3});
        // Authenticating after invalidation does not help: the cause stays
        // KeyPermanentlyInvalidatedException.
        AndroidKeyStoreProvider.invalidateKeys();
        AndroidKeyStoreProvider.authenticate();
        try {
            IdentityVault.createDecryptCipher(context);
            fail("an invalidated key still decrypts");
        } catch (VaultException e) {
            assertTrue(e.getCause() instanceof KeyPermanentlyInvalidatedException);
        }
    }
}
