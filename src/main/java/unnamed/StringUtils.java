package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Small helpers the copied files call. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Kotlin's Closeable.closeFinally: closes after a failure, keeping the failure as the one thrown. */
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

    /** Library internal (no behaviour here): the offset-mapping bound check IntPairSpan calls. */
    public static void checkedEnd(int index, int bound, int mapped) {
    }

    /** Library internal (no behaviour here): the offset-mapping bound check IntPairSpan calls. */
    public static void checkedStart(int index, int bound, int mapped) {
    }
}
