package unnamed;

/** Tracks a node's interactions (library internal, ToggleSwitchItem). */
public final class InteractionTracker {
}
