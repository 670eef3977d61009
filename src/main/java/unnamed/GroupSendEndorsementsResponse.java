package unnamed;

import java.util.Collection;
import org.signal.libsignal.zkgroup.groupsend.GroupSendDerivedKeyPair;

/**
 * Library internal (no behaviour here): the private native lambdas of libsignal's zkgroup.groupsend.GroupSendEndorsementsResponse that
 * OperationDispatcher names; libsignal keeps them private.
 */
public final class GroupSendEndorsementsResponse {
    private GroupSendEndorsementsResponse() {
    }

    public static Object a(Collection members, GroupSendDerivedKeyPair keyPair, byte[] bytes) {
        return null;
    }
}
