/*
 * Deferred action that writes a stream reset with a given error code through a FrameConnection's
 * writer. If that write throws IOException, the whole connection is closed instead.
 */
package unnamed;

import java.io.IOException;

public final class FrameWriteTask implements ActionCallback {
    public final FrameConnection connection;
    public final int streamId;
    public final FrameErrorCode errorCode;

    public FrameWriteTask(FrameConnection connection, int streamId, FrameErrorCode errorCode) {
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public Object invoke() {
        FrameConnection conn = connection;
        try {
            // Keeps the IOException catch below valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            conn.writer.resetStream(streamId, errorCode);
        } catch (IOException e) {
            FrameErrorCode protocolError = FrameErrorCode.PROTOCOL_ERROR;
            // Passes PROTOCOL_ERROR as both codes, with the IOException as the cause, so a failed
            // reset brings down the connection and not only the one stream.
            conn.close(protocolError, protocolError, e);
        }
        // Returns unit whether or not the write failed.
        return UnitValue.INSTANCE;
    }
}
