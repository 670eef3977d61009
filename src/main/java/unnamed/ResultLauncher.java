/*
 * Launches the wrapped activity-result launcher, converting the input first when needed.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** androidx.activity.result.ActivityResultLauncher, taking MediaRequest for the photo picker. */
public final class ResultLauncher {
    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        // A MediaRequest is turned into the launcher's input by its build(); any other input is
        // passed through as it is.
        launcher.launch(input instanceof MediaRequest ? ((MediaRequest) input).build() : input);
    }
}
