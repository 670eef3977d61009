/*
 * Wraps two native handle guards and an operation code as a deferred native operation. When run,
 * it passes both guards, primary first, to one static call and returns that call's result. Code 0
 * selects SenderKeyMessage.h, and any other code selects SessionRecord.l.
 */
package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import unnamed.SenderKeyMessage;
import unnamed.SessionRecord;

public final class HandleOperation implements FilterExceptions.ThrowingNativeOperation
{
    public final NativeHandleGuard primaryHandle;
    public final NativeHandleGuard secondaryHandle;
    public final int opCode;

    public HandleOperation(final NativeHandleGuard handleGuard, final NativeHandleGuard handleGuard2, final int opCode) {
        this.opCode = opCode;
        this.primaryHandle = handleGuard;
        this.secondaryHandle = handleGuard2;
    }

    @Override
    public final Object run() {
        final int opCode;
        opCode = this.opCode;
        final NativeHandleGuard secondaryHandle;
        secondaryHandle = this.secondaryHandle;
        final NativeHandleGuard primaryHandle;
        primaryHandle = this.primaryHandle;
        // Only 0 has its own case, so every other value falls to the default branch. For example,
        // opCode 3 or -1 both reach SessionRecord.l.
        switch (opCode) {
            default: {
                return SessionRecord.l(primaryHandle, secondaryHandle);
            }
            case 0: {
                return SenderKeyMessage.h(primaryHandle, secondaryHandle);
            }
        }
    }
}
