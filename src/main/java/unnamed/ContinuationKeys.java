package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/** Constants the Java files read. DEFAULT: the photo picker opens on its photos tab. */
public final class ContinuationKeys {
    public static final ContinuationKeys DEFAULT = new ContinuationKeys(ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE);

    /** The producer coroutine's Job in its context (awaitClose). */
    public static final kotlinx.coroutines.Job.Key ProducerKey = kotlinx.coroutines.Job.Key;

    /** The autofill data type of a toggle (ToggleSwitchItem, a library copy). */
    public static final AutofillDataType toggleDataType = new AutofillDataType(android.view.View.AUTOFILL_TYPE_TOGGLE);

    public final ActivityResultContracts.PickVisualMedia.DefaultTab tab;

    private ContinuationKeys(ActivityResultContracts.PickVisualMedia.DefaultTab tab) {
        this.tab = tab;
    }
}
