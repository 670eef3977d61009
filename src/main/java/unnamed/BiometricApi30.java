package unnamed;

import android.hardware.biometrics.BiometricManager;

/** BiometricManager on API 30 and later. */
public final class BiometricApi30 {
    private BiometricApi30() {
    }

    public static int canAuthenticate(BiometricManager manager, int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
