/*
 * Packs the arguments of one of two libsignal native calls into an object, so FilterExceptions can
 * run it later through run(). type selects the call, and the untyped fields are cast to that
 * call's parameter types.
 */
package unnamed;

import java.io.InputStream;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import unnamed.MessageBackup;
import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.zkgroup.auth.AuthCredentialWithPniResponse;
import unnamed.ClientZkAuthOperations;

public final class NativeOperationTask implements FilterExceptions.ThrowingNativeOperation {
    public final int type;
    public final long value;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object extra;

    public NativeOperationTask(Object target, Object first, Object second, long value, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object run() {
        int i = this.type;
        Object extraArg = this.extra;
        Object secondArg = this.second;
        Object firstArg = this.first;
        Object targetArg = this.target;
        // Type 0 calls the ClientZkAuthOperations helper with ACI, PNI, value and credential
        // response. Every other type calls the MessageBackup helper with two streams, value and
        // purpose, so fields of the wrong class fail here with ClassCastException.
        switch (i) {
            case 0:
                return ClientZkAuthOperations.c((ClientZkAuthOperations) targetArg, (ServiceId.Aci) firstArg, (ServiceId.Pni) secondArg, this.value, (AuthCredentialWithPniResponse) extraArg);
            default:
                return MessageBackup.a((NativeHandleGuard) targetArg, (InputStream) firstArg, (InputStream) secondArg, this.value, (MessageBackup.Purpose) extraArg);
        }
    }
}
