package unnamed;

import java.time.Instant;
import org.signal.libsignal.zkgroup.profiles.ExpiringProfileKeyCredentialResponse;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialRequestContext;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.profiles.ClientZkProfileOperations that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class ClientZkProfileOperations {
    private ClientZkProfileOperations() {
    }

    public static Object d(ProfileKeyCredentialRequestContext context, ExpiringProfileKeyCredentialResponse response, Instant now, long publicParams) {
        return null;
    }
}
