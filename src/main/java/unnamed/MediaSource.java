package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/** What the photo picker offers: ActivityResultContracts.PickVisualMedia's media types. */
public abstract class MediaSource {
    public final ActivityResultContracts.PickVisualMedia.VisualMediaType type;

    protected MediaSource(ActivityResultContracts.PickVisualMedia.VisualMediaType type) {
        this.type = type;
    }
}
