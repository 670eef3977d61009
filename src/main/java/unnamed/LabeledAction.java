package unnamed;

/** A semantics action with a label (library internal, ToggleSwitchItem). */
public final class LabeledAction {
    public final String label;
    public final Object action;

    public LabeledAction(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
