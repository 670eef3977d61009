package unnamed;

import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.zkgroup.groups.ProfileKeyCiphertext;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.groups.ClientZkGroupCipher that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class ClientZkGroupCipher {
    private ClientZkGroupCipher() {
    }

    public static Object a(ClientZkGroupCipher cipher, ProfileKeyCiphertext ciphertext, ServiceId.Aci aci) {
        return null;
    }
}
