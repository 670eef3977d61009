/*
 * Runs end-to-end encryption with peers on the Signal protocol over an in-memory store wrapped in
 * a DelegatingProtocolStore. The constructor creates one signed elliptic-curve prekey and one
 * Kyber prekey, signs each public key with the account identity key and stores both.
 * processPreKeyBundle checks a peer's JSON bundle against the identity key already known for that
 * peer and builds a session. encrypt2 and decrypt then use that stored session state, and
 * hasSession reports whether it exists. Every method addresses a peer by its address with device
 * id 1, so all of them reach the same session record.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.signal.libsignal.protocol.DuplicateMessageException;
import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.InvalidKeyException;
import org.signal.libsignal.protocol.InvalidKeyIdException;
import org.signal.libsignal.protocol.InvalidMessageException;
import org.signal.libsignal.protocol.InvalidVersionException;
import org.signal.libsignal.protocol.LegacyMessageException;
import org.signal.libsignal.protocol.NoSessionException;
import org.signal.libsignal.protocol.SessionBuilder;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.UntrustedIdentityException;
import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.kem.KEMKeyPair;
import org.signal.libsignal.protocol.kem.KEMKeyType;
import org.signal.libsignal.protocol.kem.KEMPublicKey;
import org.signal.libsignal.protocol.message.CiphertextMessage;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;
import org.signal.libsignal.protocol.message.SignalMessage;
import org.signal.libsignal.protocol.state.KyberPreKeyRecord;
import org.signal.libsignal.protocol.state.PreKeyBundle;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore;

public final class SecureChannel {

    public final AccountBackupData identityHolder;
    public final StartupAction listener;
    public final DelegatingProtocolStore protocolStore;
    public final int signedPreKeyId;
    public final int kyberPreKeyId;
    public final ECKeyPair signedPreKeyPair;
    public final KEMKeyPair kyberKeyPair;
    public final byte[] signedPreKeySignature;
    public final byte[] kyberPreKeySignature;

    public SecureChannel(AccountBackupData identityHolder, StartupAction listener) {
        this.identityHolder = identityHolder;
        this.listener = listener;
        InMemorySignalProtocolStore rawStore = new InMemorySignalProtocolStore(
                identityHolder.identityKeyPair, identityHolder.registrationId
        );
        // The store is wrapped with a callback that holds this channel; hasSession later reads the
        // wrapped store's store field directly.
        this.protocolStore = new DelegatingProtocolStore(
                rawStore,
                new ProtocolStoreCallback(23, this)
        );

        Random rng = new SecureRandom();
        // nextInt(0xFFFFFF) gives 0 to 0xFFFFFE, so adding 1 keeps each id between 1 and 0xFFFFFF
        // and never zero; a draw of 0 becomes id 1.
        this.signedPreKeyId = rng.nextInt(0xFFFFFF) + 1;
        this.kyberPreKeyId  = rng.nextInt(0xFFFFFF) + 1;
        this.signedPreKeyPair = ECKeyPair.generate();
        this.kyberKeyPair = KEMKeyPair.generate(KEMKeyType.KYBER_1024);
        // Firma con l'identity key.
        this.signedPreKeySignature = identityHolder.identityKeyPair.getPrivateKey()
                .calculateSignature(signedPreKeyPair.getPublicKey().serialize());
        // The Kyber public key is signed the same way, so peers holding this identity key can
        // verify both prekeys.
        this.kyberPreKeySignature = identityHolder.identityKeyPair.getPrivateKey()
                .calculateSignature(kyberKeyPair.getPublicKey().serialize());

        // One timestamp is shared by both records.
        long now = System.currentTimeMillis();
        // Each record is stored under its id so an incoming prekey message that names these ids
        // can find the matching private keys.
        protocolStore.storeSignedPreKey(signedPreKeyId,
                new SignedPreKeyRecord(signedPreKeyId, now, signedPreKeyPair, signedPreKeySignature));
        protocolStore.storeKyberPreKey(kyberPreKeyId,
                new KyberPreKeyRecord(kyberPreKeyId, now, kyberKeyPair, kyberPreKeySignature));
    }

    /**
     * The type code chooses the parser. Library failures such as a bad message, a duplicate or a
     * missing session propagate as the declared exceptions, while an unknown type returns null, so
     * callers must handle null.
     */
    public byte[] decrypt(PeerInfo peer, int type, byte[] payload) throws InvalidMessageException, DuplicateMessageException, InvalidKeyIdException, InvalidKeyException, InvalidVersionException, LegacyMessageException, NoSessionException, UntrustedIdentityException {
        SignalProtocolAddress address = new SignalProtocolAddress(peer.address(), 1);
        SessionCipher cipher = new SessionCipher(protocolStore, address);
        switch (type) {
            // A prekey message can set up the session from the stored prekeys; a plain
            // SignalMessage needs the session to exist already.
            case CiphertextMessage.PREKEY_TYPE:
                return cipher.decrypt(new PreKeySignalMessage(payload));
            case CiphertextMessage.WHISPER_TYPE:
                return cipher.decrypt(new SignalMessage(payload));
            default:
                // The unknown type is only logged, and nothing is decrypted.
                WarningLog.log(StringJoin.withNumber(type, "tipo di messaggio sconosciuto: "));
                return null;
        }
    }

    /**
     * Returns the message type paired with the serialized bytes; the receiver passes that type to
     * decrypt to pick the matching parser. A session with the peer must already exist, set up by
     * processPreKeyBundle or by a received prekey message.
     */
    public LocalizedText<Integer, byte[]> encrypt2(PeerInfo peer, byte[] plaintext) throws NoSessionException, UntrustedIdentityException {
        SignalProtocolAddress address = new SignalProtocolAddress(peer.address(), 1);
        SessionCipher cipher = new SessionCipher(protocolStore, address);
        CiphertextMessage encrypted = cipher.encrypt(plaintext);
        return new LocalizedText(encrypted.getType(), encrypted.serialize());
    }

    public boolean hasSession(PeerInfo peer) {
        SignalProtocolAddress address = new SignalProtocolAddress(peer.address(), 1);
        return protocolStore.store.containsSession(address);
    }

    /**
     * Expects a UTF-8 JSON object whose keys ik, spk, spkSig, kpk and kpkSig hold Base64 strings
     * without line wraps, and whose keys regId, devId, spkId and kpkId hold integers; a missing
     * key throws JSONException before any session work.
     */
    public void processPreKeyBundle(PeerInfo peer, byte[] payload) throws JSONException, InvalidKeyException, UntrustedIdentityException {
        JSONObject json = new JSONObject(new String(payload, Charsets.UTF_8));
        IdentityKey in = new IdentityKey(Objects.requireNonNull(Base64.decode(json.getString("ik"), Base64.NO_WRAP)));

        // The identity key in the bundle must equal the one stored for this peer; on a mismatch a
        // SecurityException is thrown and no session is built.
        if (!in.equals(peer.identityKey)) {
            throw new SecurityException(StringJoin.concat("La chiave di ", peer.name,
                    " non \u00e8 quella che hai in rubrica. O ha reinstallato l'app, o qualcuno sta provando a mettersi in mezzo."));
        }
        // The prekey id -1 with a null key means the bundle carries no one-time prekey, only the
        // signed and Kyber prekeys.
        PreKeyBundle bundle = new PreKeyBundle(
                json.getInt("regId"),
                json.getInt("devId"),
                -1,
                null,
                json.getInt("spkId"),
                new ECPublicKey(Objects.requireNonNull(Base64.decode(json.getString("spk"), Base64.NO_WRAP))),
                Base64.decode(json.getString("spkSig"), Base64.NO_WRAP),
                in,
                json.getInt("kpkId"),
                new KEMPublicKey(Objects.requireNonNull(Base64.decode(json.getString("kpk"), Base64.NO_WRAP))),
                Base64.decode(json.getString("kpkSig"), Base64.NO_WRAP)
        );
        // The devId read from the JSON only goes into the bundle; the session is still stored
        // under device 1.
        SignalProtocolAddress address = new SignalProtocolAddress(peer.address(), 1);
        // Processing checks the bundle's prekey signatures against the identity key and saves the
        // new session, after which encrypt2 and hasSession work for this peer.
        new SessionBuilder(protocolStore, address).process(bundle);
    }
}
