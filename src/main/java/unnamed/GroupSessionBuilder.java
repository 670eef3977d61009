package unnamed;

import java.util.UUID;
import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's protocol.groups.GroupSessionBuilder that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class GroupSessionBuilder {
    private GroupSessionBuilder() {
    }

    public static long a(GroupSessionBuilder builder, NativeHandleGuard guard, UUID distributionId) {
        return 0L;
    }

    public static void b(GroupSessionBuilder builder, NativeHandleGuard first, NativeHandleGuard second) {
    }
}
