package unnamed;

/** The photo picker's availability check: ActivityResultContracts.PickVisualMedia falls back to the system picker itself, so there is nothing to check. */
public final class MediaPickerSupport {
    private MediaPickerSupport() {
    }

    public static void ensureAvailable() {
    }
}
