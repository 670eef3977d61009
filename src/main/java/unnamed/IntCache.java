package unnamed;

/** Library internal (no behaviour here): the value Defaults2.height keeps. */
public final class IntCache {
    public final int kind;

    public IntCache(int kind) {
        this.kind = kind;
    }
}
