package unnamed;

import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's protocol.groups.GroupCipher that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class GroupCipher {
    private GroupCipher() {
    }

    public static Object a(GroupCipher cipher, NativeHandleGuard guard, byte[] bytes) {
        return null;
    }
}
