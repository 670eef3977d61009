package unnamed;

import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialRequestContext;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialResponse;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.receipts.ClientZkReceiptOperations that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class ClientZkReceiptOperations {
    private ClientZkReceiptOperations() {
    }

    public static Object a(ClientZkReceiptOperations operations, ReceiptCredentialRequestContext context, ReceiptCredentialResponse response) {
        return null;
    }
}
