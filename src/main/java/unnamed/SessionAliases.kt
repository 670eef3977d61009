package unnamed

/** The relay socket client under the name ChatUploadManager uses. */
typealias SocketClient = WebSocketClient

/** The Signal session holder under the name ChatUploadManager uses. */
typealias SignalSessionCipher = SecureChannel

/** The account with another contact list, everything else kept. */
fun Account.copy(contacts: List<PeerInfo>): Account =
    AccountBackupData.copy(this, null, 0, ArrayList(contacts), false, 1 or 2 or 8)
