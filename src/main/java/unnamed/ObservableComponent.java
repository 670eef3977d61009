package unnamed;

/** An ObservableHolder (library internal, DeferredActionRunner kind 10). */
public interface ObservableComponent extends ObservableHolder {
}
