/*
 * Implements the libsignal SignalProtocolStore interface over an InMemorySignalProtocolStore.
 * Every key, session, sender-key and identity call is forwarded unchanged to that store. The one
 * exception is isTrustedIdentity, which compares the offered key with the result of the
 * IdentityResolver. As a result, identities saved through saveIdentity and returned by getIdentity
 * do not affect the trust decision.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.InvalidKeyIdException;
import org.signal.libsignal.protocol.NoSessionException;
import org.signal.libsignal.protocol.ReusedBaseKeyException;
import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.ecc.ECPublicKey;
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord;
import org.signal.libsignal.protocol.state.IdentityKeyStore;
import org.signal.libsignal.protocol.state.KyberPreKeyRecord;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SessionRecord;
import org.signal.libsignal.protocol.state.SignalProtocolStore;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore;

public final class DelegatingProtocolStore implements SignalProtocolStore {
   /**
    * Holds all keys, sessions and identities; this class keeps no state of its own.
    */
   public final InMemorySignalProtocolStore store;
   /**
    * Maps an address name to the identity key that isTrustedIdentity compares against.
    */
   public final IdentityResolver trustResolver;

   public DelegatingProtocolStore(InMemorySignalProtocolStore store, IdentityResolver trustResolver) {
      this.store = store;
      this.trustResolver = trustResolver;
   }

   @Override
   public final IdentityKeyPair getIdentityKeyPair() {
      return this.store.getIdentityKeyPair();
   }

   @Override
   public final int getLocalRegistrationId() {
      return this.store.getLocalRegistrationId();
   }

   @Override
   public final IdentityKeyStore.IdentityChange saveIdentity(SignalProtocolAddress address, IdentityKey identityKey) {
      // The returned change result comes from the wrapped store alone; the resolver is not
      // consulted or updated.
      return this.store.saveIdentity(address, identityKey);
   }

   // trust comes from the resolver's key for the name, not from the wrapped store
   @Override
   public final boolean isTrustedIdentity(SignalProtocolAddress address, IdentityKey identityKey, IdentityKeyStore.Direction direction) {
      // A null address, a null name or a null key each give false, and direction is never read, so
      // sending and receiving use the same check.
      if (address != null) {
         String name = address.getName();
         if (name != null) {
            if (identityKey == null) {
               return false;
            } else {
               // The result is true only when the offered key equals the resolver's key for this
               // name.
               return identityKey.equals(this.trustResolver.invoke(name));
            }
         }
      }

      return false;
   }

   @Override
   public final IdentityKey getIdentity(SignalProtocolAddress address) {
      // Can return a key that differs from the one isTrustedIdentity accepts, because that check
      // never looks at this store.
      return this.store.getIdentity(address);
   }

   @Override
   public final PreKeyRecord loadPreKey(int preKeyId) throws InvalidKeyIdException {
      // Any InvalidKeyIdException from the wrapped store reaches the caller unchanged.
      return this.store.loadPreKey(preKeyId);
   }

   @Override
   public final void storePreKey(int preKeyId, PreKeyRecord record) {
      this.store.storePreKey(preKeyId, record);
   }

   @Override
   public final boolean containsPreKey(int preKeyId) {
      return this.store.containsPreKey(preKeyId);
   }

   @Override
   public final void removePreKey(int preKeyId) {
      this.store.removePreKey(preKeyId);
   }

   @Override
   public final SessionRecord loadSession(SignalProtocolAddress address) {
      return this.store.loadSession(address);
   }

   @Override
   public final List getSubDeviceSessions(String name) {
      // Returns the wrapped store's list as is, without a copy or type parameter.
      return this.store.getSubDeviceSessions(name);
   }

   @Override
   public final void storeSession(SignalProtocolAddress address, SessionRecord record) {
      this.store.storeSession(address, record);
   }

   @Override
   public final boolean containsSession(SignalProtocolAddress address) {
      return this.store.containsSession(address);
   }

   @Override
   public final void deleteSession(SignalProtocolAddress address) {
      this.store.deleteSession(address);
   }

   @Override
   public final void deleteAllSessions(String name) {
      // Removes sessions only in the wrapped store; trust for the name still depends only on the
      // resolver.
      this.store.deleteAllSessions(name);
   }

   @Override
   public final SignedPreKeyRecord loadSignedPreKey(int signedPreKeyId) throws InvalidKeyIdException {
      return this.store.loadSignedPreKey(signedPreKeyId);
   }

   @Override
   public final List loadSignedPreKeys() {
      return this.store.loadSignedPreKeys();
   }

   @Override
   public final void storeSignedPreKey(int signedPreKeyId, SignedPreKeyRecord record) {
      this.store.storeSignedPreKey(signedPreKeyId, record);
   }

   @Override
   public final boolean containsSignedPreKey(int signedPreKeyId) {
      return this.store.containsSignedPreKey(signedPreKeyId);
   }

   @Override
   public final void removeSignedPreKey(int signedPreKeyId) {
      this.store.removeSignedPreKey(signedPreKeyId);
   }

   @Override
   public final SenderKeyRecord loadSenderKey(SignalProtocolAddress sender, UUID distributionId) {
      return this.store.loadSenderKey(sender, distributionId);
   }

   @Override
   public final void storeSenderKey(SignalProtocolAddress sender, UUID distributionId, SenderKeyRecord record) {
      this.store.storeSenderKey(sender, distributionId, record);
   }

   @Override
   public final List loadExistingSessions(List addresses) throws NoSessionException {
      // A NoSessionException from the wrapped store reaches the caller unchanged.
      return this.store.loadExistingSessions(addresses);
   }

   @Override
   public final KyberPreKeyRecord loadKyberPreKey(int kyberPreKeyId) throws InvalidKeyIdException {
      return this.store.loadKyberPreKey(kyberPreKeyId);
   }

   @Override
   public final List loadKyberPreKeys() {
      return this.store.loadKyberPreKeys();
   }

   @Override
   public final void storeKyberPreKey(int kyberPreKeyId, KyberPreKeyRecord record) {
      this.store.storeKyberPreKey(kyberPreKeyId, record);
   }

   @Override
   public final boolean containsKyberPreKey(int kyberPreKeyId) {
      return this.store.containsKyberPreKey(kyberPreKeyId);
   }

   @Override
   public final void markKyberPreKeyUsed(int kyberPreKeyId, int signedPreKeyId, ECPublicKey baseKey) throws ReusedBaseKeyException {
      // The wrapped store decides whether the base key was already used, and any
      // ReusedBaseKeyException reaches the caller unchanged.
      this.store.markKyberPreKeyUsed(kyberPreKeyId, signedPreKeyId, baseKey);
   }
}
