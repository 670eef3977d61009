package unnamed;

import android.view.ViewGroup;

/** The layout params setContent gives the ComposeView (wrap content, as androidx.activity.compose does). */
public final class LayoutDefaults {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutDefaults() {
    }
}
