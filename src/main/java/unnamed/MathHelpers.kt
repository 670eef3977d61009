@file:JvmName("MathHelpers")

package unnamed

import android.util.Base64
import org.json.JSONObject
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.IdentityKeyPair
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

/**
 * Reads the account that AccountBackupData.serializeToJson wrote (version 2). A record of another
 * version, or with a missing or malformed field, throws.
 */
fun parseAccount(bytes: ByteArray): AccountBackupData {
    val json = JSONObject(String(bytes, Charsets.UTF_8))
    val version = json.getInt("v")
    if (version != 2) throw IllegalArgumentException("versione dell'account sconosciuta: $version")
    val contactsArray = json.getJSONArray("contatti")
    val contacts = ArrayList<PeerInfo>()
    for (i in 0 until contactsArray.length()) {
        val contact = contactsArray.getJSONObject(i)
        contacts.add(
            PeerInfo(
                contact.getString("nome"),
                IdentityKey(Base64.decode(contact.getString("ik"), Base64.NO_WRAP)),
                Base64.decode(contact.getString("tk"), Base64.NO_WRAP),
                Route.valueOf(contact.getString("via")),
                contact.getBoolean("ok"),
            )
        )
    }
    return AccountBackupData(
        IdentityKeyPair(Base64.decode(json.getString("idKeyPair"), Base64.NO_WRAP)),
        json.getInt("regId"),
        TransportKey(Base64.decode(json.getString("tkPriv"), Base64.NO_WRAP)),
        json.getString("nome"),
        json.getString("relay"),
        json.getInt("ttlHours"),
        contacts,
        json.getBoolean("inRubrica"),
    )
}

/**
 * The relay could not be reached: [retry] takes the relay address typed in the field (empty when
 * left blank), [dismiss] closes the screen.
 */
@Composable
fun connectionErrorScreen(retry: (String) -> Unit, dismiss: () -> Unit, modifier: Modifier?) {
    var relay by remember { mutableStateOf("") }
    Surface(modifier ?: Modifier) {
        Column(
            Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(LocalizedStrings.translate("Relay non raggiungibile: riprova più tardi."))
            OutlinedTextField(
                relay, { relay = it }, singleLine = true,
                label = { Text(LocalizedStrings.translate("Indirizzo del relay")) },
            )
            Button({ retry(relay.trim()) }) { Text(LocalizedStrings.translate("Salva")) }
            TextButton(dismiss) { Text(LocalizedStrings.translate("Chiudi")) }
        }
    }
}

/**
 * The scalar that LazyKeyHolder derives once from its 32-byte key (a library internal with no
 * caller in the app): smallest support, it hands back a copy of the key bytes.
 */
fun derive(bytes: ByteArray): Any = bytes.copyOf()

/** Compose's lerp of two floats, read by DeferredActionRunner kind 1 (a library copy). */
fun interpolate(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
