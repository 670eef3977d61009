package unnamed;

/** Holds an ExecutorProvider (library internal, DeferredActionRunner kind 8). */
public final class ProviderHolder {
    public ExecutorProvider provider;
}
