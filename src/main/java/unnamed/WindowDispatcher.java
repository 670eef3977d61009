package unnamed;

/** Dispatches a task of a type (library internal, DeferredActionRunner kind 22). */
public interface WindowDispatcher {
    void dispatch(DispatchType type, Runnable task);
}
