package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Delivery state of an item this device sent; null while it is still being sent. */
enum class SendStatus { INVIATO, FALLITO }

/** What a chat item holds. */
enum class MediaType { FOTO, TESTO, VOCE }

/**
 * One item of a chat, sent or received. Its bytes arrive (or leave) in [total] chunks; [progress]
 * counts the chunks present. [isLocal] marks an item written on this device, which never counts
 * as unread.
 */
class PendingFile(
    val id: String,
    val type: MediaType,
    bytes: ByteArray?,
    val createdAt: Long,
    val expiresAt: Long,
    val width: Int,
    val height: Int,
    val durationMs: Int,
    val total: Int,
    progress: Int,
    val text: String?,
    val metaId: String?,
    val isLocal: Boolean,
) {
    val status = MutableStateFlow<SendStatus?>(null)
    val progress = MutableStateFlow(progress)
    val data = MutableStateFlow(bytes)

    /** The text of the message this one replies to, shown above its own; null when it replies to none. */
    var quote: String? = null

    /** What a reply to this item quotes: its text, or "📷 foto" for a photo. */
    val quoted: String get() = text ?: if (type == MediaType.FOTO) LocalizedStrings.translate("📷 foto") else ""

    /** The name the notification count reads [isLocal] by. */
    @JvmField
    val seen: Boolean = isLocal

    /** The name the progress bar reads [progress] by. */
    @JvmField
    val countFlow: MutableStateFlow<Int> = this.progress

    fun bytes(): ByteArray? = data.value

    /** The chunk count at which the item is complete. */
    fun progressValue(): Int = total

    fun getCount(): Int = total

    /** Zeroes the bytes and drops them. */
    fun clear() {
        data.value?.fill(0)
        data.value = null
    }
}
