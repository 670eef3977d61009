package unnamed;

import android.os.Build;

/** The platform's API level as Kotlin's standard library reads it. */
public final class SdkLevel {
    public static final Integer current = Build.VERSION.SDK_INT;

    private SdkLevel() {
    }
}
