package unnamed;

/** Something to flush (library internal, DeferredActionRunner kind 5). */
public interface FlushTarget {
    void flush() throws java.io.IOException;
}
