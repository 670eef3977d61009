package unnamed;

/** Fills a bundle (library internal, DeferredActionRunner kind 8). */
public interface ExecutorProvider {
    Object apply(Object bundle);
}
