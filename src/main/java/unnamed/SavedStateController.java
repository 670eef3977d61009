package unnamed;

/** The activity's saved-state registry, as the copied host code reaches it. */
public final class SavedStateController {
    public final SavedStateRegistry registry;

    public SavedStateController(androidx.savedstate.SavedStateRegistry registry) {
        this.registry = new SavedStateRegistry(registry);
    }
}
