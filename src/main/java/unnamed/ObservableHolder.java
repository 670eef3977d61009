package unnamed;

/** Gives the list its observers go in (library internal, DeferredActionRunner kind 10). */
public interface ObservableHolder {
    java.util.List<Object> observable();
}
