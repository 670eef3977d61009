package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends an insets animation; nothing is dispatched here. */
public final class InsetsEndListener extends AnimatorListenerAdapter {
    public final InsetsAnimation animation;
    public final View view;

    public InsetsEndListener(InsetsAnimation animation, View view) {
        this.animation = animation;
        this.view = view;
    }
}
