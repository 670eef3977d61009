package unnamed;

/** Library internal (no behaviour here): a socket-lifecycle value ChatCallbacks is handed. */
public interface SocketRequest {
}
