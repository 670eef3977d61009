package unnamed;

/**
 * Library internal (no behaviour here): the path-command base MoveTo extends (Compose's PathNode,
 * whose sealed constructor Java cannot reach); defaultsMask is the constructor's default-argument
 * mask.
 */
public abstract class PathCommand {
    public final int defaultsMask;

    protected PathCommand(int defaultsMask) {
        this.defaultsMask = defaultsMask;
    }
}
