package unnamed;

import java.time.Instant;
import org.signal.libsignal.zkgroup.GenericServerSecretParams;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.backups.BackupAuthCredentialPresentation that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class BackupAuthCredentialPresentation {
    private BackupAuthCredentialPresentation() {
    }

    public static void a(BackupAuthCredentialPresentation presentation, Instant now, GenericServerSecretParams params) {
    }
}
