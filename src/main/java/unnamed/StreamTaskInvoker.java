/*
 * invoke() behaves according to kind. Kinds 0 and 2 cancel a stream on a MultiplexedConnection:
 * they send a reset frame with CANCEL, then drop its pending push request. Kind 1 only drops the
 * request. Any other kind asks the StateHolder's ItemState provider for the item at streamId.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamTaskInvoker implements ActionCallback {
    public final Object owner;
    public final int streamId;
    public final int kind;

    public StreamTaskInvoker(StateHolder holder, int index) {
        this.kind = 3;
        this.owner = holder;
        this.streamId = index;
    }

    public StreamTaskInvoker(MultiplexedConnection session, int streamId, Object owner, int kind) {
        this.kind = kind;
        this.owner = session;
        this.streamId = streamId;
    }

    /**
     * headers and inFinished are not kept; this constructor always builds kind 2.
     */
    public StreamTaskInvoker(MultiplexedConnection session, int streamId, List headers, boolean inFinished) {
        this.kind = 2;
        this.owner = session;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MultiplexedConnection connection = (MultiplexedConnection) owner;
                int streamId = this.streamId;
                // Throws NullPointerException before anything is sent when the connection has no
                // pushObserver.
                connection.pushObserver.getClass();
                try {
                    // Lets the checked catch below compile; the call may still throw it.
                    if (false) {
                        throw (IOException) null;
                    }
                    // If writing the reset throws IOException, the removal below is skipped and
                    // the error is dropped.
                    connection.frameWriter.resetStream(streamId, StreamErrorCode.CANCEL);
                    // pendingPushRequests is changed only while holding the connection's lock.
                    synchronized (connection) {
                        connection.pendingPushRequests.remove(streamId);
                    }
                } catch (IOException e) {
                }
                return UnitValue.INSTANCE;
            case 1:
                MultiplexedConnection connection2 = (MultiplexedConnection) owner;
                int streamId2 = this.streamId;
                connection2.pushObserver.getClass();
                synchronized (connection2) {
                    connection2.pendingPushRequests.remove(streamId2);
                }
                return UnitValue.INSTANCE;
            case 2:
                MultiplexedConnection connection3 = (MultiplexedConnection) owner;
                int streamId3 = this.streamId;
                connection3.pushObserver.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection3.frameWriter.resetStream(streamId3, StreamErrorCode.CANCEL);
                    synchronized (connection3) {
                        connection3.pendingPushRequests.remove(streamId3);
                    }
                } catch (IOException e2) {
                }
                return UnitValue.INSTANCE;
            default:
                StateHolder holder = (StateHolder) owner;
                // Here streamId serves as an item index, and owner must be a StateHolder whose
                // state is an ItemState.
                return ((ItemState) holder.state).provider.itemAt(this.streamId);
        }
    }
}
