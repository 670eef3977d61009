package unnamed;

/** A semantics property key (library internal, ToggleSwitchItem). */
public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }
}
