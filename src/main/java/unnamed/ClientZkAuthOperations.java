package unnamed;

import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.zkgroup.ServerPublicParams;
import org.signal.libsignal.zkgroup.auth.AuthCredentialWithPniResponse;

/**
 * libsignal's ClientZkAuthOperations, with the shape of its private receive lambda (R8 name c)
 * that NativeOperationTask calls; libsignal keeps it private, so it does nothing here.
 */
public class ClientZkAuthOperations extends org.signal.libsignal.zkgroup.auth.ClientZkAuthOperations {
    public ClientZkAuthOperations(ServerPublicParams serverPublicParams) {
        super(serverPublicParams);
    }

    public static Object c(ClientZkAuthOperations operations, ServiceId.Aci aci, ServiceId.Pni pni, long redemptionTime,
            AuthCredentialWithPniResponse response) {
        return null;
    }
}
