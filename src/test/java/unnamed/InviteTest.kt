/*
 * Checks the two ways Alice adds a contact through ChatInviteHandler, and the refusal of a code
 * that is not an invite. An invite code as the scanner reads it is passed with argument 1, and an
 * entry of the relay's public list with argument 2. alice() sets her account directly on
 * ChatUploadManager and builds MainActivity. After each test the manager is reset and its error
 * cleared.
 */
package unnamed

import android.util.Base64
import it.mitevia.mychat.MainActivity
import keystore.AndroidKeyStoreProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.signal.libsignal.protocol.IdentityKeyPair

/** Adding contacts: an invite code read by the scanner, and an entry of the relay's public list. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule
    val keys = TemporaryFolder()
    private val bobId = IdentityKeyPair.generate()
    private val bobTk = TransportKey.generate()

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** Alice's session (no relay needed) and MainActivity, which listens to her account. */
    private fun alice(): MainActivity {
        AndroidKeyStoreProvider.install(keys.root)
        ChatUploadManager.account = AccountBackupData(IdentityKeyPair.generate(), 1, TransportKey.generate(), "Alice", "http://127.0.0.1:1", 24, emptyList(), false)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        ChatUploadManager.reset()
        ChatUploadManager.showError(null)
    }

    @Test
    fun anInviteCodeIsReadBackIntoAContact() {
        val activity = alice()
        // The code is mychat2: followed by four base64 fields joined by colons: identity key,
        // transport key, UTF-8 name and relay URL.
        val code = "mychat2:" + listOf(bobId.publicKey.serialize(), bobTk.publicBytes, "Bob è qui".toByteArray(), "http://127.0.0.1:1".toByteArray()).joinToString(":") { b64(it) }
        ChatInviteHandler(activity, 1).invoke(code)
        val bob = ChatUploadManager.recipientsView.value.single()
        assertEquals("Bob è qui", bob.name)
        assertEquals(bobId.publicKey, bob.identityKey)
        assertArrayEquals(bobTk.publicBytes, bob.transportKey)
        assertEquals(Route.CODICE, bob.route)
        AndroidKeyStoreProvider.authenticate()
        // After the prompt, the sealed identity decrypts and its contact list holds Bob, so adding
        // a contact also rewrites the vault.
        val sealed = parseAccount(IdentityVault.decryptIdentity(activity, IdentityVault.createDecryptCipher(activity)))
        assertEquals(listOf(bob.hashHex()), sealed.contacts.map { it.hashHex() })
    }

    @Test
    fun aCodeThatIsNotAnInviteIsRefused() {
        val activity = alice()
        // A code with only the identity field sets the localized refusal and adds no contact.
        ChatInviteHandler(activity, 1).invoke("mychat2:" + b64(bobId.publicKey.serialize()))
        assertEquals(LocalizedStrings.translate("Quel codice non è un invito di mychat."), ChatUploadManager.errorView.value)
        assertTrue(ChatUploadManager.recipientsView.value.isEmpty())
    }

    @Test
    fun aContactIsAddedFromThePublicList() {
        val activity = alice()
        val entry = JSONObject().put("nome", "Bob").put("ik", b64(bobId.publicKey.serialize())).put("tk", b64(bobTk.publicBytes)).put("relay", "http://127.0.0.1:1")
        ChatUploadManager.onPublicList(JSONArray().put(entry).toString().toByteArray())
        // The list parsed by onPublicList leaves a single entry in statusView, which is handed to
        // the handler.
        ChatInviteHandler(activity, 2).invoke(ChatUploadManager.statusView.value.single())
        val bob = ChatUploadManager.recipientsView.value.single()
        assertEquals(listOf("Bob", Route.ELENCO), listOf(bob.name, bob.route))
        assertArrayEquals(bobTk.publicBytes, bob.transportKey)
    }
}
