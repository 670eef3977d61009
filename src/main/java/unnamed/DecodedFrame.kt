package unnamed

/**
 * One inner packet after decryption, as decodePacket reads it: kind (1 text, 2 photo chunk,
 * 3 status, 4 call signal, 5 voice, 6 avatar), the 8-byte id as hex, the TTL hours, the sender's
 * timestamp and the kind's own fields. A photo chunk carries its index and count in rectX/rectY
 * and the picture's size in rectWidth/rectHeight.
 */
data class DecodedFrame(
    val type: Byte,
    val packetUuid: String,
    val quality: Int,
    val timestamp: Long,
    val rawBytes: ByteArray,
    val dataLen: Int = 0,
    val durationMs: Int = 0,
    val codecId: Int = 0,
    val metaId: String? = null,
    val metaText: String = "",
    val metaExpiring: Boolean = false,
    val peerStatus: Int = 0,
    val rectX: Int = 0,
    val rectY: Int = 0,
    val rectWidth: Int = 0,
    val rectHeight: Int = 0,
) {
    /** The id of the file a chunk belongs to. */
    val fileId: String get() = packetUuid

    /** The number of chunks of the file (a voice note's in durationMs). */
    val total: Int get() = if (type.toInt() == 5) durationMs else rectY

    /** This chunk's place in the file (a voice note's in dataLen). */
    val index: Int get() = if (type.toInt() == 5) dataLen else rectX

    /** This chunk's bytes. */
    val payload: ByteArray get() = rawBytes
}
