package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Library internal (no behaviour here): the HTTP/2 connection StreamTaskInvoker acts on. */
public abstract class MultiplexedConnection {
    public Object pushObserver;
    public FrameWriter frameWriter;
    public final Set<Integer> pendingPushRequests = new LinkedHashSet<>();
}
