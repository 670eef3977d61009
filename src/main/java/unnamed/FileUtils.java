package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Whole-file reads and writes (kotlin.io). */
public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }
}
