package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/** Constants the Java files read. DEFAULT: the photo picker opens on its photos tab. */
public final class ContinuationKeys {
    public static final ContinuationKeys DEFAULT = new ContinuationKeys(ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE);

    public final ActivityResultContracts.PickVisualMedia.DefaultTab tab;

    private ContinuationKeys(ActivityResultContracts.PickVisualMedia.DefaultTab tab) {
        this.tab = tab;
    }
}
