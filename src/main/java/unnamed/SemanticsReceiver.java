package unnamed;

/** Receives semantics properties (library internal, ToggleSwitchItem). */
public interface SemanticsReceiver {
    void set(SemanticsKey key, Object value);
}
