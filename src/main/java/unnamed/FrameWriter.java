package unnamed;

import java.io.IOException;

/** Library internal (no behaviour here): the frame writer of the HTTP/2 connection copies. */
public interface FrameWriter {
    void resetStream(int streamId, FrameErrorCode errorCode) throws IOException;

    void resetStream(int streamId, StreamErrorCode errorCode) throws IOException;

    void sendFrame(int streamId, int value, boolean flag) throws IOException;
}
