package unnamed;

/**
 * Library internal (no behaviour here): the private result lambda of libsignal's
 * net.ChatConnection that ServiceApplyFunction names (c); libsignal keeps it private.
 */
public final class ChatConnection {
    private ChatConnection() {
    }

    public static Object c(Object result) {
        return null;
    }
}
