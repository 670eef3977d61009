package unnamed;

import org.signal.libsignal.internal.NativeHandleGuard;

/**
 * libsignal's SessionRecord, with the shapes of its private native lambdas (R8 names c, f, h, l, n,
 * o) that the copied lambda classes call; libsignal keeps those private, so they do nothing here.
 */
public class SessionRecord extends org.signal.libsignal.protocol.state.SessionRecord {
    public static Object c(SessionRecord record) {
        return null;
    }

    public static Object f(SessionRecord record) {
        return null;
    }

    public static Object h(SessionRecord record) {
        return null;
    }

    public static Object l(NativeHandleGuard record, NativeHandleGuard key) {
        return null;
    }

    public static Object n(SessionRecord record) {
        return null;
    }

    public static void o(SessionRecord record) {
    }
}
