/*
 * Declares callbacks for chat socket events: a socket being replaced, errors, closing, and a
 * request and response step that carries a close handler plus failure and success callbacks.
 */
package unnamed;

public interface ChatCallbacks {
    void orgjson();

    void onSocketChanged(ChatSocket previous, ChatSocket current);

    void latinBuilder();

    void utf16Pass2(ChatSocket socket, SocketResponse response, SocketRequest request, CloseHandler handler, SocketCallback failure, SocketCallback success);

    void asCompleted();

    void pad();

    void onError(SocketCallback location);

    void onClose(ChatSocket socket, CloseResponse response, CloseReason reason, CloseRequest request);
}
