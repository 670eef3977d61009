/*
 * Wraps the fragment so its showPromptForAuthentication call can be run later, once per run.
 */
package unnamed;

/** Shows the fragment's prompt later. */
public final class ShowPromptRunnable implements Runnable {
    public final BiometricFragment fragment;

    public ShowPromptRunnable(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPromptForAuthentication();
    }
}
