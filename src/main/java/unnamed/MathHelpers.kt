@file:JvmName("MathHelpers")

package unnamed

import android.util.Base64
import org.json.JSONObject
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.IdentityKeyPair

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
