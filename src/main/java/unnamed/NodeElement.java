/*
 * Holds the settings of a ShapeNode: shape, interaction source, enabled flag, colour, clipping,
 * start and end offsets and visibility. create builds a new node from these settings, and update
 * writes them into an existing node. Equality and hashing cover all eight settings, so two
 * elements with the same settings compare equal. The shared STATIC_PARAMS callback is handed to
 * the node both on creation and on every update.
 */
package unnamed;

public final class NodeElement extends ElementBase<ElementNode>
{
    public static final SwitchCallback STATIC_PARAMS;
    public final ShapeState shapeState;
    public final InteractionHolder interactionSource;
    public final boolean enabled;
    public final ColorState colorState;
    public final boolean clipEnabled;
    public final ValueSource startOffset;
    public final ValueSource endOffset;
    public final boolean visible;

    public NodeElement(final ShapeState shapeState, final InteractionHolder interactionSource, final boolean enabled, final ColorState colorState, final boolean clipEnabled, final OffsetSource id, final ValueSource endOffset, final boolean visible) {
        this.shapeState = shapeState;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.colorState = colorState;
        this.clipEnabled = clipEnabled;
        this.startOffset = id;
        this.endOffset = endOffset;
        this.visible = visible;
    }

    @Override
    public final ElementNode create() {
        // The ShapeNode constructor takes only the callback, enabled flag, colour and interaction
        // source, so the remaining settings are assigned afterwards.
        final ShapeNode node = new ShapeNode(NodeElement.STATIC_PARAMS, this.enabled, this.colorState, this.interactionSource);
        node.shapeState = this.shapeState;
        node.clipEnabled = this.clipEnabled;
        node.startOffset = this.startOffset;
        node.endOffset = this.endOffset;
        node.visible = this.visible;
        return node;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (NodeElement.class != o.getClass()) {
            return false;
        }
        final NodeElement nodeElement = (NodeElement)o;
        // The interaction source is compared by reference, the other object fields through
        // ValueEquality.areEqual, and the booleans directly.
        return ValueEquality.areEqual(this.shapeState, nodeElement.shapeState) && this.interactionSource == nodeElement.interactionSource && this.enabled == nodeElement.enabled && ValueEquality.areEqual(this.colorState, nodeElement.colorState) && this.clipEnabled == nodeElement.clipEnabled && ValueEquality.areEqual(this.startOffset, nodeElement.startOffset) && ValueEquality.areEqual(this.endOffset, nodeElement.endOffset) && this.visible == nodeElement.visible;
    }

    @Override
    public final void update(final ElementNode elementNode) {
        final ShapeNode node;
        node = (ShapeNode)elementNode;
        final ShapeState current = node.shapeState;
        final ShapeState shapeState;
        shapeState = this.shapeState;
        // Only a changed shape or visibility is reported as a change to the node.
        boolean changed;
        if (!ValueEquality.areEqual(current, shapeState)) {
            node.shapeState = shapeState;
            changed = true;
        }
        else {
            changed = false;
        }
        final boolean visible;
        visible = this.visible;
        if (node.visible != visible) {
            node.visible = visible;
            changed = true;
        }
        // Offsets and clipping are overwritten on every update, whether or not they differ, and
        // never set the changed flag.
        node.startOffset = this.startOffset;
        node.endOffset = this.endOffset;
        node.clipEnabled = this.clipEnabled;
        // The changed flag travels with the common settings. For example, an update that only
        // flips visible passes true, while one that only moves startOffset passes false.
        node.updateCommon(NodeElement.STATIC_PARAMS, this.enabled, this.colorState, this.interactionSource, changed);
    }

    @Override
    public final int hashCode() {
        // Combines the fields that equals compares, using multiplier 31. A null colorState
        // contributes 0, but shapeState, interactionSource and both offsets are dereferenced
        // directly and throw NullPointerException if null.
        return ((MiscUtils.combineBooleanHash((MiscUtils.combineBooleanHash((this.shapeState.hashCode() * 31 + this.interactionSource.hashCode()) * 31, 31, this.enabled) + ((this.colorState != null) ? this.colorState.hashCode() : 0)) * 31, 31, this.clipEnabled) + this.startOffset.hashCode()) * 31 + this.endOffset.hashCode()) * 31 + Boolean.hashCode(this.visible);
    }

    static {
        // One callback instance is shared by every element and every node it creates or updates.
        STATIC_PARAMS = new SwitchCallback(14);
    }
}
