package unnamed

/** The chunks of one incoming file of one chat, gathered until all [expected] are in. */
class ChunkAssembly(val expected: Int, val chatHex: String) {
    val chunks = arrayOfNulls<ByteArray>(expected)

    /** When a chunk last came in; assemblies idle for ten minutes are dropped. */
    var lastUpdated = System.currentTimeMillis()

    var received = 0
        set(value) {
            field = value
            lastUpdated = System.currentTimeMillis()
        }

    /** Zeroes and drops every chunk. */
    fun release() {
        for (i in chunks.indices) {
            chunks[i]?.fill(0)
            chunks[i] = null
        }
    }
}
