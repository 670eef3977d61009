package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The platform's SDK extension version for API 36 (0 below API 30, where there are none). */
public final class ExtensionInfo {
    private ExtensionInfo() {
    }

    public static int version() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(36) : 0;
    }
}
