package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the copied androidx.core code holds them: its impl keeps androidx.core's WindowInsetsCompat. */
public final class WindowInsetsCompat {
    public final WindowInsetsImpl impl;
    /** The same impl, under the name the insets listener reads. */
    public final WindowInsetsImpl mImpl;

    private WindowInsetsCompat(WindowInsets insets, View view) {
        this(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    /** These insets over androidx.core's. */
    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        this.impl = new WindowInsetsImpl(insets);
        this.mImpl = impl;
    }

    public static WindowInsetsCompat wrap(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets, view);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets, view);
    }
}
