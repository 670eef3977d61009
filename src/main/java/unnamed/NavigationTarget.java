/*
 * The constructor is private, so INSTANCE is the only value.
 */
package unnamed;

/** The chat list. */
public final class NavigationTarget extends UiState {
    public static final NavigationTarget INSTANCE = new NavigationTarget();

    private NavigationTarget() {
    }
}
