/*
 * Thin static wrappers: one turns a CallableTask resolver into a FutureHolder via
 * CallbackToFutureAdapter, and two read or write a whole file's bytes through kotlin.io.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.File;

import kotlin.io.FilesKt;

/** Whole-file reads and writes (kotlin.io). */
public final class FileUtils {
    private FileUtils() {
    }

    /** CallbackToFutureAdapter.getFuture(resolver), as the HandlerScheduledFuture copy reads it. */
    public static FutureHolder toFuture(CallableTask resolver) {
        return new FutureHolder(CallbackToFutureAdapter.getFuture(resolver));
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        // Replaces any existing contents of the file instead of appending to them.
        FilesKt.writeBytes(file, bytes);
    }
}
