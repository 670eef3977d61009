package androidx.appcompat.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * appcompat's ActionBarOverlayLayout (appcompat is not a dependency here), with the R8 names its
 * copied show/hide task uses: a0 the action bar's top container, t0 its running animator, u0 the
 * animator's listener, g() stops that animator.
 */
public class ActionBarOverlayLayout {
    public View a0;
    public ViewPropertyAnimator t0;
    public Animator.AnimatorListener u0;

    /** Stops the running hide-offset animation. */
    public void g() {
        if (t0 != null) {
            t0.cancel();
        }
    }
}
