package unnamed;

import android.content.pm.PackageManager;

/** Whether the phone has a fingerprint sensor. */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean hasFingerprint(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
