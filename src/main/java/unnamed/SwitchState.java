package unnamed;

/** A toggle's state (library internal, ToggleSwitchItem). */
public enum SwitchState {
    On,
    Off
}
