package unnamed;

import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's protocol.IdentityKey that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class IdentityKey {
    private IdentityKey() {
    }

    public static Object a(NativeHandleGuard first, NativeHandleGuard second, byte[] bytes) {
        return null;
    }
}
