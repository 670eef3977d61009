package unnamed;

/** Closes a resource and ignores what the close throws (library internal, DeferredActionRunner kinds 3 and 4). */
public final class ResourceUtils {
    public static void closeQuietly(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
