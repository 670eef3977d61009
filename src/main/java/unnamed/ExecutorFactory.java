package unnamed;

/** Builds a value on demand (library internal, DeferredActionRunner kind 23). */
public interface ExecutorFactory {
    Object invoke();
}
