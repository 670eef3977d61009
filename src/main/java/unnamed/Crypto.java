package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** The account's entry in the relay's public list. */
public final class Crypto {
    private Crypto() {
    }

    /** Kotlin's Result.throwOnFailure under the name the coroutine bodies call. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** UTF-8 JSON {"nome","ik","tk","relay"}: the name, the identity and transport public keys, the relay. */
    public static byte[] encodeAccount(String name, AccountBackupData account) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("nome", name);
        entry.put("ik", Base64.encodeToString(account.identityKeyPair.getPublicKey().serialize(), Base64.NO_WRAP));
        entry.put("tk", Base64.encodeToString(account.transportKeyPair.publicBytes, Base64.NO_WRAP));
        entry.put("relay", account.relay);
        return entry.toString().getBytes(Charsets.UTF_8);
    }

    /** Kotlin's Result.throwOnFailure: a suspend body resumed with a failure rethrows it. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
