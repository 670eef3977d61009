package unnamed;

/** Library internal (no behaviour here): an animator listener with empty defaults. */
public abstract class AnimatorListenerBase {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationCancel() {
    }
}
