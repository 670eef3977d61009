package unnamed;

/** Library internal (no behaviour here): the HTTP/2 error code StreamTaskInvoker resets with. */
public enum StreamErrorCode {
    CANCEL
}
