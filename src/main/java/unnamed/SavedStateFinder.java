/*
 * Looks up the SavedStateRegistryOwner set on a view's tree and returns the androidx result
 * unchanged.
 */
package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** ViewTreeSavedStateRegistryOwner.get. */
public final class SavedStateFinder {
    private SavedStateFinder() {
    }

    public static SavedStateRegistryOwner get(View view) {
        // Returns null when neither the view nor any of its ancestors has an owner set.
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
