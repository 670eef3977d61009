/*
 * Abstract base that keeps a clickable node's interaction source, enabled flag, click label, role
 * and click handler as final fields for subclasses to read.
 */
package unnamed;

/** A clickable node (library internal, the base of ToggleSwitchItem). */
public abstract class ClickableNode {
    public final InteractionTracker interactionSource;
    public final boolean enabled;
    public final String onClickLabel;
    public final RoleValue role;
    public final Object onClick;

    public ClickableNode(InteractionTracker interactionSource, Object indication, boolean useLocalIndication, boolean enabled, String onClickLabel, RoleValue role, Object onClick) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /**
     * Adds no semantics here; a subclass overrides it to describe itself.
     */
    public void applySemantics(SemanticsReceiver receiver) {
    }
}
