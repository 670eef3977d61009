/*
 * A single shared media choice that lets the picker offer images and videos, also usable wherever
 * a ContentSource is expected.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/** Images and videos, no MIME filter (PickVisualMedia.ImageAndVideo). */
public final class NonImageSource extends MediaSource implements ContentSource {
    public static final NonImageSource INSTANCE = new NonImageSource();

    private NonImageSource() {
        super(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
    }
}
