package unnamed

import android.util.Base64
import org.json.JSONObject

/** The 0x03 frame with which a second, lower-level phone publishes its prekey bundle to the relay. */
fun bundleFrame(channel: SecureChannel): ByteArray {
    val identity = channel.identityHolder
    val bundle = JSONObject()
        .put("regId", identity.registrationId).put("devId", 1)
        .put("spkId", channel.signedPreKeyId)
        .put("spk", Base64.encodeToString(channel.signedPreKeyPair.publicKey.serialize(), Base64.NO_WRAP))
        .put("spkSig", Base64.encodeToString(channel.signedPreKeySignature, Base64.NO_WRAP))
        .put("ik", Base64.encodeToString(identity.identityKeyPair.publicKey.serialize(), Base64.NO_WRAP))
        .put("kpkId", channel.kyberPreKeyId)
        .put("kpk", Base64.encodeToString(channel.kyberKeyPair.publicKey.serialize(), Base64.NO_WRAP))
        .put("kpkSig", Base64.encodeToString(channel.kyberPreKeySignature, Base64.NO_WRAP))
    return byteArrayOf(3) + bundle.toString().toByteArray(Charsets.UTF_8)
}
