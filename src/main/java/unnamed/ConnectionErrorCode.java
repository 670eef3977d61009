package unnamed;

/** Library internal (no behaviour here): the HTTP/2 error code WindowUpdateTask closes with. */
public enum ConnectionErrorCode {
    PROTOCOL_ERROR
}
