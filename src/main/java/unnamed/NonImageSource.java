package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/** Videos only (PickVisualMedia.VideoOnly). */
public final class NonImageSource extends MediaSource {
    public static final NonImageSource INSTANCE = new NonImageSource();

    private NonImageSource() {
        super(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
    }
}
