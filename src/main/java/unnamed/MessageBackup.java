package unnamed;

import java.io.InputStream;
import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * libsignal's MessageBackup, with the shape of its private validation lambda (R8 name a) that
 * NativeOperationTask calls; libsignal keeps it private, so it does nothing here.
 */
public class MessageBackup extends org.signal.libsignal.messagebackup.MessageBackup {
    public static Object a(NativeHandleGuard key, InputStream first, InputStream second, long length, Purpose purpose) {
        return null;
    }
}
