package unnamed;

/** The prompt's argument checks (BiometricPrompt.PromptInfo.Builder.build): a bad argument throws. */
public final class WarningLog {
    private WarningLog() {
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
