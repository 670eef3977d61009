package unnamed;

/** A Compose state read during composition (androidx.compose.runtime.State). */
public interface StateRef extends androidx.compose.runtime.State {
}
