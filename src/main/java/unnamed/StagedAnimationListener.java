/*
 * Listener with two roles chosen by constructor. Kind 0 makes a view visible when its animation
 * starts and, unless cancelled, applies the stored visibility at the end. Kind 1 serves an
 * AnimatorGroup: it forwards the first start to the group's listener, and forwards the end only
 * after every animator in the group has ended, then resets for the next run.
 */
package unnamed;

public final class StagedAnimationListener extends AnimatorListenerBase {
    public final int kind;
    public final Object target;
    /**
     * For kind 0 a cancel sets this, so the end leaves the view visible. For kind 1 it records
     * that the group start was already forwarded.
     */
    public boolean started;
    // Target visibility for kind 0; count of finished animators for kind 1.
    public int visibility;

    public StagedAnimationListener(AnimatorGroup group) {
        this.kind = 1;
        this.target = group;
        this.started = false;
        this.visibility = 0;
    }

    @Override
    public final void onAnimationEnd() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (!this.started) {
                    ((VisibilityTarget) obj).view.setVisibility(this.visibility);
                }
                return;
            default:
                // Example: with three animators, the third end brings the count to 3 and triggers
                // the group end.
                int i2 = this.visibility + 1;
                this.visibility = i2;
                AnimatorGroup group = (AnimatorGroup) obj;
                if (i2 == group.animators.size()) {
                    AnimationListener listener = group.listener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    this.visibility = 0;
                    this.started = false;
                    group.started = false;
                }
                return;
        }
    }

    @Override
    public void onAnimationCancel() {
        switch (this.kind) {
            case 0:
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((VisibilityTarget) obj).view.setVisibility(0);
                return;
            default:
                // Only the first start among the group's animators reaches the listener.
                if (!this.started) {
                    this.started = true;
                    AnimationListener listener = ((AnimatorGroup) obj).listener;
                    if (listener != null) {
                        listener.onAnimationStart();
                    }
                }
                return;
        }
    }

    public StagedAnimationListener(VisibilityTarget visibilityTarget, int i) {
        this.kind = 0;
        this.target = visibilityTarget;
        this.visibility = i;
        this.started = false;
    }
}
