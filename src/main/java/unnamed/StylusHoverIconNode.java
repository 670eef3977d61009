package unnamed;

/** The hover icon node for a stylus. */
public final class StylusHoverIconNode extends HoverIconNode {
    public StylusHoverIconNode(Object iconType, BoundsExpansion touchBoundsExpansion) {
        super(iconType, touchBoundsExpansion);
    }
}
