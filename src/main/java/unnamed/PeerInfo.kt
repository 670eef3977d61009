package unnamed

import org.signal.libsignal.protocol.IdentityKey

/** How a contact came into the address book: by scanning its code, or from the relay's public list. */
enum class Route { CODICE, ELENCO }

/**
 * A contact: its Signal identity key, its transport public key (whose digest is its 16-byte
 * address on the relay), its name, how it was added and whether its safety number was checked.
 * The avatar is the picture the contact sent (inner type 6), kept in memory only.
 */
data class PeerInfo(
    @JvmField val name: String,
    @JvmField val identityKey: IdentityKey,
    @JvmField val transportKey: ByteArray,
    @JvmField val route: Route,
    @JvmField val ok: Boolean,
    @JvmField val avatar: ByteArray? = null,
) {
    /** The address on the relay: the first 16 bytes of SHA-256 of the transport public key. */
    @JvmField val hash: ByteArray = TransportKey.addressOf(transportKey)

    /** The transport public key, the name CallManager compares peers by. */
    @JvmField val publicKey: ByteArray = transportKey

    /** The address as 32 hex digits: the key of this chat everywhere and its Signal address name. */
    fun hashHex(): String = TransportKey.hex(hash)

    fun getId(): String = hashHex()

    fun address(): String = hashHex()
}

/** The contact type under the name ChatUploadManager uses. */
typealias Chat = PeerInfo

/** The account under the name the Kotlin files use. */
typealias Account = AccountBackupData
