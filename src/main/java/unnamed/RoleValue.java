package unnamed;

/** A node's semantics role (library internal, ToggleSwitchItem). */
public final class RoleValue {
}
