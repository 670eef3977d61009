/*
 * Carries the unlock prompt's settings as final fields that are set once by the constructor and
 * never changed afterwards.
 */
package unnamed;

/** What the unlock prompt shows and accepts (BiometricPrompt.PromptInfo). */
public final class PromptInfo {
    public final String title;
    public final String subtitle;
    public final String negativeText;
    public final int authenticators;
    public final boolean confirmationRequired;

    public PromptInfo(String title, String subtitle, String negativeText, int authenticators, int confirmationRequired) {
        this.title = title;
        this.subtitle = subtitle;
        this.negativeText = negativeText;
        this.authenticators = authenticators;
        // The int flag becomes a boolean: zero gives false, and any other value, such as 1 or -1,
        // gives true.
        this.confirmationRequired = confirmationRequired != 0;
    }
}
