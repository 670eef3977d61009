/*
 * Composables and helpers for photos in a chat. The photo dialog offers the gallery and the
 * camera. A picked or captured image is read off the main thread and handed to
 * ChatUploadManager.sendImage for the contact whose chat is open. Which screen shows is
 * activity.uiState: the camera screen holds a PhotoCameraState, and the chat is a PeerState.
 * sendPicked needs the chat to be open again by the time the picker answers. PhotoItem draws a
 * PendingFile as its chunks arrive.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import it.mitevia.mychat.MainActivity
import kotlin.concurrent.thread

/** The photo dialog's "Dalla galleria" (ComposeAction 4): the photo picker (ActivityActionTask 23). */
fun galleryButton(activity: MainActivity, composer: Composer, changed: Int) = inComposition(composer) {
    TextButton({ ActivityActionTask(activity, 23).invoke() }) { Text(LocalizedStrings.translate("Dalla galleria")) }
}

/** The photo dialog's "Scatta" (ContactAction 11): the camera screen for [peer]. */
fun shootButton(activity: MainActivity, peer: PeerInfo, composer: Composer, changed: Int) = inComposition(composer) {
    TextButton({
        // The contact goes into the new state, so the camera screen knows which chat to send to
        // and return to.
        activity.selectedItem.value = null
        activity.setUiState(PhotoCameraState(peer))
    }) { Text(LocalizedStrings.translate("Scatta")) }
}

/** The picker's answer (PermissionCallback 3): the image goes to the open chat; none if cancelled. */
fun sendPicked(activity: MainActivity, uri: Uri?) {
    // The target is whichever chat is open when the picker answers. If the screen is no longer a
    // PeerState, the pick is dropped.
    val peer = (activity.uiState.value as? PeerState)?.peer ?: return
    if (uri == null) return
    val resolver = activity.contentResolver
    // Reading a content URI can block on I/O, so it runs on its own thread. The resolver is
    // fetched first, on the calling thread.
    thread {
        // A thrown exception and a null stream both leave bytes null here.
        val bytes = try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        ChatUploadManager.sendImage(peer, bytes ?: ByteArray(0))
    }
}

/**
 * The camera screen for a photo to [peer]: the preview, flip (ComposeLambdaDispatcher 12), the
 * gallery (28) and the shutter (27; 18, disabled, while the picture is taken). The picture goes
 * through sendImage; back, the shot and the gallery return to the chat.
 */
fun cameraScreen(activity: MainActivity, peer: PeerInfo, composer: Composer, changed: Int) = inComposition(composer) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // remember keeps one PreviewView and one ImageCapture across recompositions, so rebinding
    // reuses the same view and capture use case.
    val preview = remember { PreviewView(context) }
    val capture = remember { ImageCapture.Builder().build() }
    var front by remember { mutableStateOf(false) }
    var taking by remember { mutableStateOf(false) }
    BackHandler { activity.setUiState(PeerState(peer)) }
    // Keyed on owner and front. Flipping the lens disposes the old binding, unbinding its preview
    // and capture, and then binds again with the other camera.
    DisposableEffect(owner, front) {
        val camera = ProcessCameraProvider.getInstance(context)
        val frames = Preview.Builder().build()
        frames.setSurfaceProvider(preview.surfaceProvider)
        val lens = if (front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // getInstance yields a future. The listener runs on the main executor once it completes,
        // so get() there returns at once.
        camera.addListener({ camera.get().bindToLifecycle(owner, lens, frames, capture) }, context.mainExecutor)
        onDispose { camera.get().unbind(frames, capture) }
    }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // An aspect ratio of 0.75 is width over height. A 360dp wide preview is therefore
            // 480dp tall.
            AndroidView({ preview }, Modifier.fillMaxWidth().aspectRatio(0.75f))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton({ front = !front }) { ComposeLambdaDispatcher(12).invoke(currentComposer, 0) }
                IconButton({
                    // The chat is restored before the picker opens, so sendPicked finds a
                    // PeerState when the result arrives.
                    activity.setUiState(PeerState(peer))
                    ActivityActionTask(activity, 23).invoke()
                }) { ComposeLambdaDispatcher(28).invoke(currentComposer, 0) }
                // While a capture is in flight, the disabled icon replaces the shutter, so a
                // second tap cannot start another capture. Success leaves the screen, and an error
                // resets taking to bring the shutter back.
                if (taking) {
                    ComposeLambdaDispatcher(18).invoke(currentComposer, 0)
                } else {
                    IconButton({
                        taking = true
                        capture.takePicture(context.mainExecutor, object : ImageCapture.OnImageCapturedCallback() {
                            override fun onCaptureSuccess(image: ImageProxy) {
                                // Plane 0 of an in-memory capture holds the whole JPEG. The bytes
                                // are copied out before use closes the ImageProxy.
                                val jpeg = image.use { it.planes[0].buffer.let { b -> ByteArray(b.remaining()).also { b.get(it) } } }
                                activity.setUiState(PeerState(peer))
                                // The callback runs on the main executor, so the send is moved to
                                // a separate thread.
                                thread { ChatUploadManager.sendImage(peer, jpeg) }
                            }

                            override fun onError(exception: ImageCaptureException) {
                                taking = false
                                ChatUploadManager.showError(exception.message)
                            }
                        })
                    }) { ComposeLambdaDispatcher(27).invoke(currentComposer, 0) }
                }
            }
        }
    }
}

/** A photo in the chat (MessageItem): the picture once all its chunks are in, until then their progress. */
@Composable
fun PhotoItem(item: PendingFile) {
    // Both values are observed, so the item recomposes as chunks arrive and when the bytes are
    // set.
    val bytes by item.data.collectAsState()
    val progress by item.progress.collectAsState()
    // The bytes are decoded only when the array changes. decodeByteArray gives null for missing or
    // undecodable data, which keeps the progress bar showing.
    val bitmap = remember(bytes) { bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
    if (bitmap == null) {
        // For example, 3 of 12 chunks draws 0.25. coerceAtLeast(1) keeps a total of 0 from
        // dividing by zero.
        LinearProgressIndicator({ progress.toFloat() / item.total.coerceAtLeast(1) }, Modifier.width(200.dp))
    } else {
        // The content description carries the decoded size, for example "Foto 1280×960" in the
        // current language.
        Image(bitmap.asImageBitmap(), LocalizedStrings.translate("Foto") + " ${bitmap.width}×${bitmap.height}", Modifier.widthIn(max = 260.dp))
    }
}
