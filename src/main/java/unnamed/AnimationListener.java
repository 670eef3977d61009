package unnamed;

/** Library internal (no behaviour here): told when an AnimatorGroup starts and ends. */
public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
