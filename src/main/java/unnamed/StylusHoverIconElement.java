/*
 * A modifier element that creates and updates a stylus hover icon node carrying the default icon
 * and a touch bounds expansion. Equality and hash depend only on the expansion, since the icon is
 * always the same default and the toString reports overrideDescendants as false.
 */
package unnamed;

public final class StylusHoverIconElement extends ElementBase<ModifierNode> {
    public final BoundsExpansion touchBoundsExpansion;

    public StylusHoverIconElement(BoundsExpansion touchBoundsExpansion) {
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    @Override
    public void update(ModifierNode node) {
        HoverIconNode hoverIconNode = (StylusHoverIconNode)node;
        
        // The icon is reassigned only when it differs, and the node refreshes it only while the
        // cursor is inside its bounds; the expansion is copied on every update.
        if (!EqualityUtils.areEqual(hoverIconNode.iconType, UiDefaults.DEFAULT_ICON)) {
            hoverIconNode.iconType = UiDefaults.DEFAULT_ICON;
            if (hoverIconNode.cursorInBounds) {
                hoverIconNode.updateIcon();
            }
        }
        
        hoverIconNode.touchBoundsExpansion = this.touchBoundsExpansion;
    }

    @Override
    public ModifierNode create() {
        return new StylusHoverIconNode(UiDefaults.DEFAULT_ICON, this.touchBoundsExpansion);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof StylusHoverIconElement)) {
            return false;
        }
        
        StylusHoverIconElement other2 = (StylusHoverIconElement) other;
        return UiDefaults.DEFAULT_ICON.equals(UiDefaults.DEFAULT_ICON) && EqualityUtils.areEqual(this.touchBoundsExpansion, other2.touchBoundsExpansion);
    }

    @Override
    public int hashCode() {
        // Starts from a constant base, since icon and flag never vary, and adds the expansion's
        // hash or 0 for null, so elements that are equal hash alike.
        int result = MiscUtils.hashWithBoolean(1022 * 31, 31, false);
        return result + (this.touchBoundsExpansion != null ? this.touchBoundsExpansion.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StylusHoverIconModifierElement(icon=" + UiDefaults.DEFAULT_ICON + ", overrideDescendants=false, touchBoundsExpansion=" + this.touchBoundsExpansion + ')';
    }
}
