package unnamed;

import java.time.Instant;
import org.signal.libsignal.zkgroup.auth.AuthCredentialPresentation;
import org.signal.libsignal.zkgroup.groups.GroupPublicParams;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.auth.ServerZkAuthOperations that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class ServerZkAuthOperations {
    private ServerZkAuthOperations() {
    }

    public static void c(GroupPublicParams groupParams, AuthCredentialPresentation presentation, Instant now, long secretParams) {
    }
}
