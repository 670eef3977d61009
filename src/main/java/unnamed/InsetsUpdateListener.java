/*
 * Keeps the animation, view, type mask and two insets it is given. ValueAnimator calls
 * onAnimationUpdate on each frame, and that call leaves all of them untouched.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Follows an insets animation frame by frame; nothing is dispatched here. */
public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animation;
    public final WindowInsetsCompat target;
    public final WindowInsetsCompat start;
    public final int types;
    public final View view;

    public InsetsUpdateListener(InsetsAnimation animation, WindowInsetsCompat target, WindowInsetsCompat start, int types, View view) {
        this.animation = animation;
        this.target = target;
        this.start = start;
        this.types = types;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
    }
}
