package unnamed

import android.content.Context
import java.io.File

/** Small files of the app kept by name in its private folder, such as the own avatar ("me"). */
object LocalStore {
    @JvmField
    var appContext: Context? = null

    /** The file kept under [name], or null before the app has set its context. */
    @JvmStatic
    fun forName(name: String): File? = appContext?.let { File(it.filesDir, name) }

    @JvmStatic
    fun put(name: String, bytes: ByteArray) {
        forName(name)?.writeBytes(bytes)
    }
}

/** The store under the name ChatUploadManager reads it by. */
typealias CacheFiles = LocalStore
