package unnamed;

import android.os.Build;

/** The running platform's API level. */
public final class SdkInfo {
    public static final int level = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
