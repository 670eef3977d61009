package unnamed;

import java.time.Instant;
import org.signal.libsignal.zkgroup.groups.GroupPublicParams;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialPresentation;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.profiles.ServerZkProfileOperations that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class ServerZkProfileOperations {
    private ServerZkProfileOperations() {
    }

    public static void d(GroupPublicParams groupParams, ProfileKeyCredentialPresentation presentation, Instant now, long secretParams) {
    }
}
