package unnamed;

import java.io.IOException;

/** Library internal (no behaviour here): the HTTP/2 connection WindowUpdateTask writes to. */
public abstract class FramedConnection {
    public FrameWriter frameWriter;

    public abstract void close(ConnectionErrorCode connectionCode, ConnectionErrorCode streamCode, IOException cause);
}
