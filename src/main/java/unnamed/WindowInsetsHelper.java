/*
 * Wraps a view's root WindowInsets in WindowInsetsCompat and ties the result to the root view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsetsCompat = view.getRootWindowInsets();
        // getRootWindowInsets returns null while the view is not attached to a window; that null
        // is passed straight on to the caller.
        if (rootWindowInsetsCompat == null) {
            return null;
        }
        WindowInsetsCompat wrappedRootWindowInsets = WindowInsetsCompat.wrap(rootWindowInsetsCompat, null);
        WindowInsetsImpl windowInsetsImpl = wrappedRootWindowInsets.impl;
        // The setup runs in order: the wrapper is registered as its own root insets, the root view
        // is bound, insets are applied to that view, and finishSetup runs last.
        windowInsetsImpl.setRootCompat(wrappedRootWindowInsets);
        View rootView = view.getRootView();
        windowInsetsImpl.bindView(rootView);
        windowInsetsImpl.applyInsets(rootView);
        windowInsetsImpl.finishSetup();
        return wrappedRootWindowInsets;
    }
}
