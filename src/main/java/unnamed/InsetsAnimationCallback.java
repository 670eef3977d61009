package unnamed;

/** A view's insets animation callback; it keeps the insets it last dispatched. */
public class InsetsAnimationCallback {
    public WindowInsetsCompat dispatchedInsets;
}
