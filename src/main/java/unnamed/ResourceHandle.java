package unnamed;

/** A closeable resource (library internal, DeferredActionRunner kind 3). */
public interface ResourceHandle extends java.io.Closeable {
}
