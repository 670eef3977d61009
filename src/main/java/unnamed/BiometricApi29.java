package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

/** BiometricManager on API 29. */
public final class BiometricApi29 {
    private BiometricApi29() {
    }

    public static BiometricManager create(Context context) {
        return context.getSystemService(BiometricManager.class);
    }

    public static int canAuthenticate(BiometricManager manager) {
        return manager.canAuthenticate();
    }
}
