/*
 * Binds a SessionRecord to an operation code, so one object can serve as either a value-returning
 * or a void native operation on that record. The value-returning call branches on the code, while
 * the void call does not.
 */
package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import unnamed.SessionRecord;

public final class SessionRecordOperation implements NativeVoidOperation, NativeOperation
{
    public final SessionRecord session;
    public final int opCode;

    public SessionRecordOperation(final SessionRecord session, final int opCode) {
        this.opCode = opCode;
        this.session = session;
    }

    @Override
    public Object run_2() {
        final int opCode;
        opCode = this.opCode;
        final SessionRecord session;
        session = this.session;
        // Codes 1, 2 and 3 select SessionRecord.n, h and f. Code 0 and any unlisted code,
        // including negatives, select SessionRecord.c.
        switch (opCode) {
            default: {
                return SessionRecord.c(session);
            }
            case 3: {
                return SessionRecord.f(session);
            }
            case 2: {
                return SessionRecord.h(session);
            }
            case 1: {
                return SessionRecord.n(session);
            }
        }
    }

    @Override
    public void run_3() {
        // Ignores opCode; every instance calls SessionRecord.o here.
        SessionRecord.o(this.session);
    }
}
