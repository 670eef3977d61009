package unnamed;

import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's protocol.SessionCipher that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class SessionCipher {
    private SessionCipher() {
    }

    public static Object c(SessionCipher cipher, NativeHandleGuard first, NativeHandleGuard second) {
        return null;
    }
}
