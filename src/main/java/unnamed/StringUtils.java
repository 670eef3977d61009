package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Kotlin's Closeable.closeFinally: closes after a failure, keeping the failure as the one thrown. */
public final class StringUtils {
    private StringUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            cause.addSuppressed(e);
        }
    }
}
