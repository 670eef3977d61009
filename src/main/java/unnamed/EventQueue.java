package unnamed;

/** Pending change notifications (library internal, DeferredActionRunner kind 16). */
public final class EventQueue {
    public final Object lock = new Object();
    public boolean draining;
    public EntryList pending = new EntryList();

    public boolean hasPending() {
        return false;
    }
}
