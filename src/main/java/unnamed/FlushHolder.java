package unnamed;

/** Holds a FlushTarget (library internal, DeferredActionRunner kind 5). */
public final class FlushHolder {
    public FlushTarget flushable;
}
