/*
 * Runs the real MainActivity under Robolectric and checks that denying the microphone for a call
 * shows the Italian reason and leaves the call phase unchanged.
 */
package it.mitevia.mychat

import android.content.pm.PackageManager
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.signal.libsignal.protocol.IdentityKeyPair
import unnamed.CallManager
import unnamed.CallPhase
import unnamed.ChatLambda
import unnamed.ChatUploadManager
import unnamed.PeerInfo
import unnamed.Route
import unnamed.TransportKey

@RunWith(RobolectricTestRunner::class)
class CallButtonsTest {
    /**
     * Read when the test object is built, so restore can put back the locale the test overrides.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(saved)
        ChatUploadManager.showError(null)
    }

    @Test
    fun theMicrophoneRefusedForACallShowsWhyAndNoCallStarts() {
        // The assertion below compares the translated message, so the locale must be Italian
        // before the activity is built.
        Locale.setDefault(Locale.ITALY)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bob = PeerInfo("Bob", IdentityKeyPair.generate().publicKey, TransportKey.generate().publicBytes, Route.CODICE, true, null)
        // With kind 0 on Bob, ChatLambda must ask for exactly one permission, RECORD_AUDIO, as the
        // next assertion checks.
        ChatLambda(activity, bob, 0).invoke()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.RECORD_AUDIO"), asked.requestedPermissions.toList())
        // Answers the very request the activity made, reusing its request code, with a denial.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Senza microfono non si può telefonare.", ChatUploadManager.errorView.value)
        // The phase is still LIBERA, so no call was started.
        assertEquals(CallPhase.LIBERA, CallManager.callState.value.phase)
    }
}
