package unnamed;

/** Library internal (no behaviour here): the factory of a lazy value over one handler. */
public final class SingleFactory {
    public final int flags;
    public final ValueHandler handler;

    public SingleFactory(int flags, ValueHandler handler) {
        this.flags = flags;
        this.handler = handler;
    }
}
