package unnamed;

import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's metadata.SealedSessionCipher that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class SealedSessionCipher {
    private SealedSessionCipher() {
    }

    public static Object e(SealedSessionCipher cipher, NativeHandleGuard first, NativeHandleGuard second) {
        return null;
    }

    public static Object a(SealedSessionCipher cipher, byte[] bytes, NativeHandleGuard guard) {
        return null;
    }
}
