/*
 * When invoked, writes one frame for a stream on a framed connection and closes the whole
 * connection if the write fails.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask implements ActionCallback {
    public final FramedConnection connection;
    public final int streamId;
    public final int increment;

    public WindowUpdateTask(FramedConnection connection, int streamId, int increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    /**
     * The stream id and increment go to the frame writer with a true flag. An IOException closes
     * the connection with PROTOCOL_ERROR as both error codes and the exception attached.
     */
    @Override
    public final Object invoke() {
        FramedConnection framedConnection = connection;
        int id = streamId;
        int amount = increment;
        try {
            framedConnection.frameWriter.sendFrame(id, amount, true);
        } catch (IOException e) {
            ConnectionErrorCode errorCode = ConnectionErrorCode.PROTOCOL_ERROR;
            framedConnection.close(errorCode, errorCode, e);
        }
        return UnitValue.INSTANCE;
    }
}
