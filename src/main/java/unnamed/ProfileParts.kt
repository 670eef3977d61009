package unnamed

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The own picture on the profile (the one kept as "me", else the initial); a tap opens the photo
 * picker and the picked image's bytes go to [onPicked] (the profile's save, which crops, scales,
 * keeps and sends it).
 */
@Composable
internal fun OwnAvatar(name: String, onPicked: (ByteArray) -> Unit) {
    val context = LocalContext.current
    var shown by remember { mutableStateOf(LocalStore.forName("me")?.takeIf { it.exists() }?.readBytes()) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val bytes = uri?.let { runCatching { context.contentResolver.openInputStream(it)?.use { s -> s.readBytes() } }.getOrNull() }
        if (bytes != null) {
            shown = bytes
            onPicked(bytes)
        }
    }
    Column(
        Modifier.clickable { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Avatar(name, shown, 96.dp, 40.sp)
        Text(LocalizedStrings.translate("Tocca per cambiare foto"))
    }
}

/** A small view of the chat background in [style] (a StyleState), nothing for the plain one. */
@Composable
internal fun BackgroundPreview(style: Any?) {
    val file = (style as? StyleState)?.background ?: return
    val bitmap = remember(file, file.lastModified()) { file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } } ?: return
    Image(bitmap.asImageBitmap(), LocalizedStrings.translate("Sfondo della chat"), Modifier.width(96.dp).height(160.dp), contentScale = ContentScale.Crop)
}
