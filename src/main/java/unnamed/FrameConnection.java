package unnamed;

import java.io.IOException;

/** Library internal (no behaviour here): the HTTP/2 connection FrameWriteTask writes to. */
public abstract class FrameConnection {
    public FrameWriter writer;

    public abstract void close(FrameErrorCode connectionCode, FrameErrorCode streamCode, IOException cause);
}
