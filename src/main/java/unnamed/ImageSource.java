/*
 * One shared picker source, limited to images, that hands PickVisualMedia's image-only type to
 * MediaSource.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/** Images only (PickVisualMedia.ImageOnly). */
public final class ImageSource extends MediaSource implements ContentSource {
    public static final ImageSource INSTANCE = new ImageSource();

    private ImageSource() {
        super(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
    }
}
