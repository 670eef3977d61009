package unnamed;

import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * libsignal's SenderKeyMessage, with the shape of its private signature-check lambda (R8 name h)
 * that HandleOperation calls; libsignal keeps it private, so it does nothing here.
 */
public class SenderKeyMessage extends org.signal.libsignal.protocol.message.SenderKeyMessage {
    public SenderKeyMessage(long nativeHandle) {
        super(nativeHandle);
    }

    public static Object h(NativeHandleGuard message, NativeHandleGuard key) {
        return null;
    }
}
