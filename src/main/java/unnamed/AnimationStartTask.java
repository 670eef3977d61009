package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Starts an insets animation's animator. */
public final class AnimationStartTask implements Runnable {
    public final View view;
    public final InsetsAnimation animation;
    public final BoundsPair bounds;
    public final ValueAnimator animator;

    public AnimationStartTask(View view, InsetsAnimation animation, BoundsPair bounds, ValueAnimator animator) {
        this.view = view;
        this.animation = animation;
        this.bounds = bounds;
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.start();
    }
}
