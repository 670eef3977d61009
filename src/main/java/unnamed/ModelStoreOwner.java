package unnamed;

/** A view-model store owner (library internal, DeferredActionRunner kind 9). */
public interface ModelStoreOwner extends androidx.lifecycle.ViewModelStoreOwner {
}
