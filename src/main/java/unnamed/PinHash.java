package unnamed;


/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's svr2.PinHash that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class PinHash {
    private PinHash() {
    }

    public static long a(byte[] normalizedPin, String username, byte[] mrenclave) {
        return 0L;
    }
}
