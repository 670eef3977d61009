package unnamed

import android.view.View
import android.view.ViewParent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import kotlinx.coroutines.CancellableContinuation

// The library internals that InteropUtilsKt's library copies (awaitClose, the view-tree walk, the
// lerp of a packed rect, the CameraX use-case binding, the scroll-capture walk) reach into: only
// what they call, handing to the real API where there is one. Nothing in the app runs them.

/** The array of 8 id bytes as hex, each byte through [transform] (XorKey(0x19)). */
fun ByteArray.decodeWithKey(transform: ValueFunction): String = joinToString("") { transform.invoke(it) as String }

/** invokeOnClose's handler: the channel closed, the waiting producer resumes. */
class CloseHandler(val kind: Int, val cont: CancellableContinuation<Unit>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = cont.resumeWith(Result.success(Unit))
}

object ErrorLog {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object ViewTreeHelper {
    fun parentOf(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()
}

/** Log and MathHelpers as InteropUtilsKt calls them (both names are file classes already). */
object InteropHelpers {
    fun log(level: Int, tag: String) = android.util.Log.isLoggable(tag, level)
    fun lerpLong(a: Long, b: Long, f: Float) = androidx.compose.ui.util.lerp(a, b, f)
    fun lerp(a: Float, b: Float, f: Float) = androidx.compose.ui.util.lerp(a, b, f)
    fun toRect(rect: Rect) = rect.toAndroidRect()
}

data class InterpolatedRect(val t: Long, val tl: Long, val br: Float)

class CameraAdapterProvider(val cameraStore: Any, val coordinator: Any, val surfaceManager: Any, val configFactory: Any)
interface CameraInfoSource { fun getCameraId(): String }
class UseCaseSpec(val effects: List<Any>, val fpsRange: Any?, val extraUseCases: Collection<Any>)
class SessionConfig
interface CameraHandle { fun getCameraInfo(): Any; fun applyConfig(config: Any?) }
interface CameraStore { fun findCamera(id: String): CameraHandle }
class WrappedCameraInfo(val info: Any, val defaults: CameraConfigDefaults)
enum class CameraConfigDefaults { EMPTY }
enum class LayoutSpec { DEFAULT }
class CameraGroupCoordinator
class SurfaceManager
class ConfigFactory
class UseCaseBindingException(cause: Throwable) : Exception(cause)

class CameraAdapter(
    val primaryCamera: CameraHandle, val secondaryCamera: CameraHandle?, val primaryInfo: WrappedCameraInfo,
    val secondaryInfo: WrappedCameraInfo?, val primaryLayout: LayoutSpec, val secondaryLayout: LayoutSpec,
    val coordinator: CameraGroupCoordinator, val surfaceManager: SurfaceManager, val configFactory: ConfigFactory,
) {
    val lock = Any()
    var effects: List<Any> = emptyList()
    var fpsRange: Any? = null
    var cameraConfig: Any? = null
    var useCases: Collection<Any> = emptyList()

    fun updateUseCases(useCases: Collection<Any>, concurrent: Boolean) {
        this.useCases = useCases
    }

    companion object {
        fun prepareUseCases(useCases: Collection<Any>, requested: SessionConfig): Map<Any, Any?> = emptyMap()
        fun restoreUseCases(saved: Map<Any, Any?>) {}
    }
}

class SemanticConfig(val props: SemanticsConfiguration)

class SemanticNode(val config: SemanticConfig, val isFake: Boolean, val coordinator: LayoutCoordinates?) {
    fun children(unmerged: Boolean, includeFake: Boolean): List<SemanticNode> = emptyList()
}

/** Compose's MutableVector, as far as the walk uses it. */
class NodeVector<T>(content: Array<T?>) {
    private val items = ArrayList<T>()
    val size get() = items.size
    fun addAll(index: Int, elements: Collection<T>) = items.addAll(index, elements)
    fun removeAt(index: Int): T = items.removeAt(index)

    /** The elements in order (MeasurePolicyNode, a library copy, reads them as an array). */
    fun toArray(): Array<Any?> = items.toArray()
}

object SemanticKeys {
    val InvisibleToUser = SemanticsProperties.InvisibleToUser
    val ScrollAxisRangeKey = SemanticsProperties.HorizontalScrollAxisRange
}

object ActionKeys {
    val ComposeBlockKey = SemanticsActions.ScrollByOffset
}

object Exceptions {
    fun illegalState(message: String) = IllegalStateException(message)
}

fun boundsInRoot(coordinates: LayoutCoordinates, clip: Boolean): Rect =
    coordinates.boundsInRoot()

data class SemanticsPassEntry(val node: SemanticNode, val depth: Int, val rect: android.graphics.Rect, val coordinates: LayoutCoordinates)

fun interface EntryCallback { fun invoke(entry: SemanticsPassEntry) }
