package unnamed;

/** Library internal (no behaviour here): the HTTP/2 error code FrameWriteTask sends. */
public enum FrameErrorCode {
    PROTOCOL_ERROR
}
