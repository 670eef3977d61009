/*
 * Forwards provider registration to the wrapped androidx registry, which accepts the app's
 * SavedStateProvider because that class implements androidx's provider interface.
 */
package unnamed;

/** androidx.savedstate.SavedStateRegistry, taking the host code's SavedStateProvider. */
public final class SavedStateRegistry {
    public final androidx.savedstate.SavedStateRegistry registry;

    public SavedStateRegistry(androidx.savedstate.SavedStateRegistry registry) {
        this.registry = registry;
    }

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        // androidx throws IllegalArgumentException if a provider is already registered under the
        // same key.
        registry.registerSavedStateProvider(key, provider);
    }
}
