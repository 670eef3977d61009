/*
 * Looks up the view-model store owner attached to a view or its parents through androidx; null
 * when none is found.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** ViewTreeViewModelStoreOwner.get. */
public final class ViewModelStoreFinder {
    private ViewModelStoreFinder() {
    }

    public static ViewModelStoreOwner get(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
