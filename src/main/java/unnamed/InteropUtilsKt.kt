/*
 * Top-level helpers for several unrelated jobs: waiting for a producer channel to close, finding a
 * ViewModelStoreOwner up the view tree, decoding binary packets into DecodedFrame, interpolating
 * and bit-packing rectangle values, binding camera use cases, walking a semantics tree for
 * scrollable nodes, and copying capture request parameters. The helpers do not call each other.
 * bindUseCases alone depends on shared state: the cameraUseCaseAdapterProvider field must be
 * assigned before it is called. decodePacket returns null and applyCaptureParameters skips entries
 * when input fails their checks, while traverseScrollable throws when a visible node lacks a
 * coordinator.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import it.mitevia.mychat.R
import java.nio.ByteBuffer
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.math.ceil
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import unnamed.InteropHelpers as Log
import unnamed.InteropHelpers as MathHelpers

const val ratio = 0.38f

/**
 * Shared provider read by bindUseCases; while it is null, bindUseCases reports through
 * ErrorLog.fail and returns without binding anything.
 */
@JvmField
var cameraUseCaseAdapterProvider: CameraAdapterProvider? = null

/**
 * Suspends until the receiving producer's channel is closed, then runs block; because block sits
 * in finally, it also runs when the wait ends by cancellation.
 */
suspend fun ProducerScope<*>.awaitClose2(block: ActionCallback) {
    val context = currentCoroutineContext()
    val producerContext = context[ContinuationKeys.ProducerKey]
    // Compares by identity with the producer stored in the current coroutine context, so calls
    // from any other coroutine are rejected before suspending.
    if (producerContext !== this) {
        ErrorLog.fail("awaitClose() can only be invoked from the producer context")
        return
    }
    try {
        suspendCancellableCoroutine<Unit> { cont -> invokeOnClose(CloseHandler(4, cont)) }
    } finally {
        block.invoke()
    }
}

/**
 * Takes the ceiling first, so any fractional part rounds up, e.g. 2.1f becomes 3.0f and then 3.
 */
fun roundUp(f: Float) = Math.round(ceil(f))

/**
 * Walks from this view up through its parents and returns the first owner stored under the
 * view-tree tag, or null if none is found.
 */
fun View.findViewModelStoreOwner(): ViewModelStoreOwner? {
    var view: View? = this
    while (view != null) {
        val viewModelStoreOwner = view.getTag(R.id.view_tree_view_model_store_owner)
                as? ViewModelStoreOwner
        if (viewModelStoreOwner != null) {
            return viewModelStoreOwner
        }

        val nextParent = ViewTreeHelper.parentOf(view)
        // The walk stops at the first parent that is not a View, such as the root's non-View
        // parent.
        view = if (nextParent is View) nextParent else null
    }
    return null
}

/**
 * Reads a big-endian header and then a payload whose layout depends on the type byte; an unknown
 * type or a failed length check yields null instead of an exception.
 */
fun decodePacket(bs: ByteArray): DecodedFrame? {
    // Header: type(1) + quality(1) + timestamp(8) + id(8)
    if (bs.size < 18) return null
    val bb = ByteBuffer.wrap(bs)
    val type = bb.get()

    // The byte is read as unsigned and clamped, so 0 becomes 1 and 255 becomes 168.
    val quality = (bb.get().toInt() and 0xFF).coerceIn(1, 168)

    val timestamp = bb.getLong()
    val idBytes = ByteArray(8)
    bb.get(idBytes)
    val packetUuid = idBytes.decodeWithKey(XorKey(0x19))

    if (type.toInt() == 1) {
        // Type 1 carries a two-byte unsigned length, that many bytes of JSON metadata, and then
        // the frame bytes.
        if (bb.remaining() < 2) return null
        val len = bb.short.toInt() and 0xFFFF

        if (bb.remaining() < len) return null
        val pmsBytes = ByteArray(len)
        bb.get(pmsBytes)

        val frameBytes = ByteArray(bb.remaining())
        bb.get(frameBytes)

        var metaId: String? = null
        var metaText = ""
        var metaExpiring = false

        if (pmsBytes.isNotEmpty()) {
            // Fields read before a failure are kept; the flag stays false on any failure.
            try {
                val json = JSONObject(String(pmsBytes, Charsets.UTF_8))
                val id = json.optString("id")
                if (id.isNotEmpty()) {
                    metaId = id
                }
                metaText = json.optString("s")
                // optBoolean gives false for a missing key, so a packet whose JSON has no "m"
                // field is marked as expiring.
                metaExpiring = !json.optBoolean("m")
            } catch (e: Throwable) {
            }
        }

        return DecodedFrame(
            type = type,
            packetUuid = packetUuid,
            quality = quality,
            timestamp = timestamp,
            metaId = metaId,
            metaText = metaText,
            metaExpiring = metaExpiring,
            rawBytes = frameBytes
        )
    } else if (type.toInt() == 5) {
        // 26 is the 18-byte header plus two shorts and one int, so the reads below cannot
        // underflow.
        if (bs.size < 26) return null

        val dataLen = bb.short.toInt() and 0xFFFF
        val durationMs = bb.short.toInt() and 0xFFFF
        val codecId = bb.int
        // A zero duration, or a data length not below the duration, rejects the packet.
        if (durationMs == 0 || dataLen >= durationMs) return null

        val audioBytes = ByteArray(bb.remaining())
        bb.get(audioBytes)
        return DecodedFrame(type, packetUuid, quality, timestamp, audioBytes, dataLen, durationMs, codecId = codecId)
    } else if (type.toInt() == 6) {
        val frameBytes = ByteArray(bb.remaining())
        bb.get(frameBytes)
        return DecodedFrame(type, packetUuid, quality, timestamp, frameBytes)
    } else if (type.toInt() == 3) {
        // Type 3 carries only a single status byte, and its frame is given an empty payload.
        if (bb.remaining() < 1) return null
        val status = bb.get().toInt() and 0xFF
        return DecodedFrame(type, packetUuid, quality, timestamp, ByteArray(0), peerStatus = status)
    } else if (type.toInt() == 4) {
        if (bb.remaining() < 1) return null
        val fileStatus = bb.get().toInt() and 0xFF
        val frameBytes = ByteArray(bb.remaining())
        bb.get(frameBytes)
        return DecodedFrame(type, packetUuid, quality, timestamp, frameBytes, peerStatus = fileStatus)
    } else if (type.toInt() == 2 && bs.size >= 26) {
        val x = bb.short.toInt() and 0xFFFF
        val y = bb.short.toInt() and 0xFFFF
        val w = bb.short.toInt() and 0xFFFF
        val h = bb.short.toInt() and 0xFFFF
        if (y != 0 && x < y) {
            val messageBytes = ByteArray(bb.remaining())
            bb.get(messageBytes)
            return DecodedFrame(
                type             = type,
                packetUuid       = packetUuid,
                quality          = quality,
                timestamp        = timestamp,
                rawBytes         = messageBytes,
                rectX            = x,
                rectY            = y,
                rectWidth        = w,
                rectHeight       = h,
            )
        }
    }
    return null
}

/**
 * Interpolates each part separately; t goes through lerpLong, and tl is unpacked into two floats,
 * interpolated, and packed back in the same order.
 */
fun lerp(a: InterpolatedRect, b: InterpolatedRect, f: Float): InterpolatedRect {
    val t = Log.lerpLong(a.t, b.t, f)
    // tl holds two floats packed into the high and low 32 bits
    val x = MathHelpers.lerp(Float.fromBits((a.tl shr 32).toInt()), Float.fromBits((b.tl shr 32).toInt()), f)
    val y = MathHelpers.lerp(
        Float.fromBits((a.tl and 0xffffffffL).toInt()),
        Float.fromBits((b.tl and 0xffffffffL).toInt()),
        f
    )
    // The y bits are masked so that sign extension of a negative raw value cannot overwrite the x
    // bits in the high half.
    val tl = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    val br = MathHelpers.lerp(a.br, b.br, f)
    return InterpolatedRect(
        t = t,
        tl = tl,
        br = br
    )
}

/**
 * Keeps the low 15 bits of each value at bit offsets 0, 15, 30 and 45 and sets bit 63; e.g.
 * packQuad(1, 2, 0, 0) is 65537 with the sign bit set, and 0x8001 is stored as 1.
 */
fun packQuad(a: Int, b: Int, c: Int, d: Int): Long =
    (a and 0x7FFF).toLong() or ((b and 0x7FFF).toLong() shl 15) or
            ((c and 0x7FFF).toLong() shl 30) or ((d and 0x7FFF).toLong() shl 45) or Long.MIN_VALUE

/**
 * Builds a new CameraAdapter for the camera found by id, copies in the effects and frame-rate
 * range, and then updates its use cases under the adapter lock.
 */
@Throws(UseCaseBindingException::class)
fun bindUseCases(
    camera: CameraInfoSource,
    newConfigs: UseCaseSpec,
    requestedCollection: SessionConfig
) {
    val cameraXConfig = cameraUseCaseAdapterProvider
    if (cameraXConfig == null) {
        ErrorLog.fail("mCameraUseCaseAdapterProvider must be initialized first!")
        return
    }

    val cameraId = camera.getCameraId()
    val cameraHandle = (cameraXConfig.cameraStore as CameraStore).findCamera(cameraId)
    val cameraInfo = WrappedCameraInfo(cameraHandle.getCameraInfo(), CameraConfigDefaults.EMPTY)
    val layout = LayoutSpec.DEFAULT
    val cameraUseCaseAdapter = CameraAdapter(
        cameraHandle,
        null,
        cameraInfo,
        null,
        layout,
        layout,
        cameraXConfig.coordinator as CameraGroupCoordinator,
        cameraXConfig.surfaceManager as SurfaceManager,
        cameraXConfig.configFactory as ConfigFactory
    )

    synchronized(cameraUseCaseAdapter.lock) {}
    val effects = newConfigs.effects
    synchronized(cameraUseCaseAdapter.lock) {
        cameraUseCaseAdapter.effects = effects
    }
    synchronized(cameraUseCaseAdapter.lock) {}
    val fpsRange = newConfigs.fpsRange
    synchronized(cameraUseCaseAdapter.lock) {
        cameraUseCaseAdapter.fpsRange = fpsRange
    }

    val extraUseCases = newConfigs.extraUseCases
    Objects.toString(extraUseCases)
    Objects.toString(requestedCollection)
    Log.log(3, "CameraUseCaseAdapter")

    synchronized(cameraUseCaseAdapter.lock) {
        val config = cameraUseCaseAdapter.cameraConfig
        cameraUseCaseAdapter.primaryCamera.applyConfig(config)
        cameraUseCaseAdapter.secondaryCamera?.applyConfig(config)
        // The LinkedHashSet keeps the adapter's existing use cases first, in order, and drops
        // duplicates among the extra ones.
        val useCases = LinkedHashSet(cameraUseCaseAdapter.useCases)
        useCases.addAll(extraUseCases)
        // The configs saved here are restored in finally, so they come back whether the update
        // succeeds or throws.
        val savedConfigs = CameraAdapter.prepareUseCases(useCases, requestedCollection)
        try {
            // The second argument is true only when the adapter has a secondary camera.
            cameraUseCaseAdapter.updateUseCases(useCases, cameraUseCaseAdapter.secondaryCamera != null)
        } catch (e: IllegalArgumentException) {
            throw UseCaseBindingException(e)
        } finally {
            CameraAdapter.restoreUseCases(savedConfigs)
        }
    }
}

// Helper functions for traversal.
fun traverseScrollable(
    node: SemanticNode,
    depth: Int,
    onScrollable: EntryCallback
) {
    // An explicit stack for a depth-first walk; each non-scrollable visible node pushes its
    // children through the outer loop.
    val unvisited = NodeVector(arrayOfNulls<SemanticNode>(16))
    var children = node.children(false, false)

    outer@ while (true) {
        unvisited.addAll(unvisited.size, children)
        while (true) {
            val size = unvisited.size
            if (size == 0) {
                return
            }
            // Depth-first: take the most recently added node.
            val current = unvisited.removeAt(size - 1)

            val areAncestorsInvisible = current.isFake
            val config = current.config
            val props = config.props
            // Fake nodes and nodes marked invisible are dropped together with their whole subtree.
            if (areAncestorsInvisible || props.contains(SemanticKeys.InvisibleToUser)) {
                continue
            }

            val st = current.coordinator ?: throw Exceptions.illegalState(
                "Expected semantics node to have a coordinator."
            )
            val rect = MathHelpers.toRect(boundsInRoot(st, true))
            // skip nodes with empty bounds, including their children
            val zeroSized = !(rect.left < rect.right && rect.top < rect.bottom)
            if (zeroSized) {
                continue
            }
            val block = config.props.getOrNull(ActionKeys.ComposeBlockKey)
            val ai = props.getOrNull(SemanticKeys.ScrollAxisRangeKey)
            // A node counts as scrollable only with both properties and a positive maximum scroll
            // value; its subtree is walked by the recursive call at the next depth, not by this
            // loop.
            if (block != null && ai != null && ai.maxValue() > 0f) {
                val childDepth = 1 + depth
                onScrollable.invoke(SemanticsPassEntry(current, childDepth, rect, st))
                // Scrollables can be nested; they are processed recursively.
                traverseScrollable(current, childDepth, onScrollable)
                continue
            }
            children = current.children(false, false)
            continue@outer
        }
    }
}

fun applyCaptureParameters(
    builder: CaptureRequest.Builder,
    parameters: Map<*, *>
) {
    // Entries whose key is not a CaptureRequest.Key are ignored, and a value the builder rejects
    // with IllegalArgumentException does not stop the remaining entries.
    for ((key, value) in parameters) {
        if (key is CaptureRequest.Key<*>) {
            try {
                @Suppress("UNCHECKED_CAST")
                builder.set(key as CaptureRequest.Key<Any?>, value)
            } catch (exception: IllegalArgumentException) {
                key.name
                Objects.toString(value)
            }
        }
    }
}
