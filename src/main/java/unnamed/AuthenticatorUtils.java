package unnamed;

import android.os.Build;

/** Which authenticator sets the prompt accepts (androidx.biometric's AuthenticatorUtils). */
public final class AuthenticatorUtils {
    private AuthenticatorUtils() {
    }

    /** BIOMETRIC_STRONG (15), BIOMETRIC_WEAK (255), each with DEVICE_CREDENTIAL (32768) from API 30, or DEVICE_CREDENTIAL alone from API 30. */
    public static boolean isSupportedCombination(int authenticators) {
        switch (authenticators) {
            case 15:
            case 255:
                return true;
            case 32768:
            case 32783:
            case 33023:
                return Build.VERSION.SDK_INT >= 30;
            default:
                return authenticators == 0;
        }
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }
}
