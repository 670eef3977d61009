package unnamed;

import org.signal.libsignal.zkgroup.GenericServerPublicParams;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.backups.BackupAuthCredential that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class BackupAuthCredential {
    private BackupAuthCredential() {
    }

    public static Object b(BackupAuthCredential credential, GenericServerPublicParams params, byte[] bytes) {
        return null;
    }
}
