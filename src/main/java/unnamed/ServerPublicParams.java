package unnamed;

import org.signal.libsignal.zkgroup.NotarySignature;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.ServerPublicParams that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class ServerPublicParams {
    private ServerPublicParams() {
    }

    public static void c(ServerPublicParams params, byte[] message, NotarySignature signature) {
    }
}
