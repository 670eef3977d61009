package unnamed;

/** The node a NodeElement makes (a clickable shape node): it keeps what the element gives it. */
public final class ShapeNode extends ElementNode {
    public SwitchCallback params;
    public boolean enabled;
    public ColorState colorState;
    public InteractionHolder interactionSource;
    public ShapeState shapeState;
    public boolean clipEnabled;
    public ValueSource startOffset;
    public ValueSource endOffset;
    public boolean visible;

    public ShapeNode(SwitchCallback params, boolean enabled, ColorState colorState, InteractionHolder interactionSource) {
        this.params = params;
        this.enabled = enabled;
        this.colorState = colorState;
        this.interactionSource = interactionSource;
    }

    /** Takes the common clickable values; changed says whether the shape or visibility changed. */
    public void updateCommon(SwitchCallback params, boolean enabled, ColorState colorState, InteractionHolder interactionSource, boolean changed) {
        this.params = params;
        this.enabled = enabled;
        this.colorState = colorState;
        this.interactionSource = interactionSource;
    }
}
