package unnamed;

/** A node that shows a pointer icon while hovered; no icon is shown here. */
public abstract class HoverIconNode extends ModifierNode {
    public Object iconType;
    public boolean cursorInBounds;
    public BoundsExpansion touchBoundsExpansion;

    protected HoverIconNode(Object iconType, BoundsExpansion touchBoundsExpansion) {
        this.iconType = iconType;
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    public void updateIcon() {
    }
}
