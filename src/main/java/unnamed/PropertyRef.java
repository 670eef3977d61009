package unnamed;

/** A reference to a semantics property (library internal, ToggleSwitchItem). */
public final class PropertyRef {
}
