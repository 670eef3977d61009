package unnamed;

import android.view.View;
import androidx.core.graphics.Insets;

/** The insets inside a WindowInsetsCompat, held as androidx.core's WindowInsetsCompat. */
public final class WindowInsetsImpl {
    public androidx.core.view.WindowInsetsCompat insets;

    public WindowInsetsImpl(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** The insets of the given type mask. */
    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }

    public void setRootCompat(WindowInsetsCompat root) {
    }

    public void bindView(View rootView) {
    }

    /** Rebuilds the insets against the root view, which gives them its root insets and bounds. */
    public void applyInsets(View rootView) {
        insets = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets.toWindowInsets(), rootView);
    }

    public void finishSetup() {
    }
}
