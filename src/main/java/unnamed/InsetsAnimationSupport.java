package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

/** The insets animation listener's shared parts; no callback is installed and nothing is dispatched here. */
public final class InsetsAnimationSupport {
    public static final Interpolator showImeInterpolator = null;
    public static final Interpolator hideImeInterpolator = null;
    public static final Interpolator showSystemInterpolator = null;
    public static final Interpolator hideSystemInterpolator = null;

    private InsetsAnimationSupport() {
    }

    public static InsetsAnimationCallback getCallback(View view) {
        return null;
    }

    public static void dispatchOnPrepare(View view, InsetsAnimation animation, WindowInsetsCompat insets, boolean stopDispatch) {
    }
}
