package unnamed;

import org.signal.libsignal.protocol.IdentityKey;

/**
 * The trust rule of a SecureChannel's store: a name is trusted with the identity key of the
 * contact whose address it is. The running session's channel asks the running account, so
 * contacts added since the channel was made count; any other channel asks its own account.
 */
public final class ProtocolStoreCallback implements IdentityResolver {
    public final int kind;
    public final SecureChannel channel;

    public ProtocolStoreCallback(int kind, SecureChannel channel) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public IdentityKey invoke(String name) {
        AccountBackupData account = ChatUploadManager.account;
        if (account == null || ChatUploadManager.signalCipher != channel) account = channel.identityHolder;
        for (PeerInfo contact : account.contacts) {
            if (contact.address().equals(name)) return contact.identityKey;
        }
        return null;
    }
}
