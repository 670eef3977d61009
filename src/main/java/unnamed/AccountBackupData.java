/*
 * Holds what is needed to restore one account: the libsignal identity key pair, registration id,
 * transport key, name, relay, message lifetime in hours, contact list and an address-book flag.
 * copy builds a variant that keeps the keys, registration id and relay of its source but takes new
 * values for the four editable fields. serializeToJson turns an instance into version-2 JSON
 * encoded as UTF-8 bytes, with binary keys written as Base64.
 */
package unnamed;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.signal.libsignal.protocol.IdentityKeyPair;

public final class AccountBackupData {
    public final IdentityKeyPair identityKeyPair;
    public final int registrationId;
    public final TransportKey transportKeyPair;
    public final String name;
    public final String relay;
    public final int ttlHours;
    public final List<PeerInfo> contacts;
    public final boolean inAddressBook;

    public AccountBackupData(IdentityKeyPair identityKeyPair, int registrationId, TransportKey transportKeyPair, String name, String relay, int ttlHours, List<PeerInfo> contacts, boolean inAddressBook) {
        this.identityKeyPair = identityKeyPair;
        this.registrationId = registrationId;
        this.transportKeyPair = transportKeyPair;
        this.name = name;
        this.relay = relay;
        this.ttlHours = ttlHours;
        this.contacts = contacts;
        this.inAddressBook = inAddressBook;
    }

    // Each set bit of flagMask keeps the source's value instead of the given one.
    public static AccountBackupData copy(AccountBackupData source, String name, int ttlHours, ArrayList contacts, boolean inAddressBook, int flagMask) {
        // Example: flagMask 5 sets bits 1 and 4, so the result keeps source.name and
        // source.contacts but takes the given ttlHours and inAddressBook. flagMask 0 takes all
        // four given values.
        String newName = (flagMask & 1) != 0 ? source.name : name;
        int newTtlHours = (flagMask & 2) != 0 ? source.ttlHours : ttlHours;
        List newContacts = (flagMask & 4) != 0 ? source.contacts : contacts;
        boolean newInAddressBook = (flagMask & 8) != 0 ? source.inAddressBook : inAddressBook;
        // copy never replaces the relay, identity key pair, registration id or transport key.
        String relay = source.relay;
        source.getClass();
        return new AccountBackupData(source.identityKeyPair, source.registrationId, source.transportKeyPair, newName, relay, newTtlHours, newContacts, newInAddressBook);
    }

    public final byte[] serializeToJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Format version of this layout, written before any other field.
        json.put("v", 2);

        byte[] identityBytes = identityKeyPair.serialize();
        identityBytes.getClass();
        // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks inside the JSON
        // value.
        String identityB64 = Base64.encodeToString(identityBytes, 2);
        identityB64.getClass();
        json.put("idKeyPair", identityB64);

        json.put("regId", registrationId);

        // Only the private half of the transport key is written.
        String transportB64 = Base64.encodeToString(transportKeyPair.privateKey, 2);
        transportB64.getClass();
        json.put("tkPriv", transportB64);

        json.put("nome", name);
        json.put("relay", relay);
        json.put("ttlHours", ttlHours);
        json.put("inRubrica", inAddressBook);

        JSONArray contactsArray = new JSONArray();
        // A null element in contacts makes contact.getClass() throw NullPointerException, which
        // aborts the whole serialization.
        for (PeerInfo contact : (List<PeerInfo>) contacts) {
            contact.getClass();
            JSONObject contactJson = new JSONObject();
            contactJson.put("nome", contact.name);

            byte[] contactIdentityBytes = contact.identityKey.serialize();
            contactIdentityBytes.getClass();
            String contactIdentityB64 = Base64.encodeToString(contactIdentityBytes, 2);
            contactIdentityB64.getClass();
            contactJson.put("ik", contactIdentityB64);

            String contactTransportB64 = Base64.encodeToString(contact.transportKey, 2);
            contactTransportB64.getClass();
            contactJson.put("tk", contactTransportB64);

            // The route is stored as its enum constant name, so renaming a constant changes the
            // output.
            contactJson.put("via", contact.route.name());
            contactJson.put("ok", contact.ok);
            contactsArray.put(contactJson);
        }
        // An empty contact list still writes an empty array under this key.
        json.put("contatti", contactsArray);

        String jsonString = json.toString();
        jsonString.getClass();
        byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return bytes;
    }
}
