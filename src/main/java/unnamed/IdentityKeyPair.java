package unnamed;

import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's protocol.IdentityKeyPair that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class IdentityKeyPair {
    private IdentityKeyPair() {
    }

    public static Object a(NativeHandleGuard first, NativeHandleGuard second, NativeHandleGuard third) {
        return null;
    }
}
