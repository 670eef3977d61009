package unnamed;

/** Where ButtonContentLambda's layout cases place their child: spacing along one axis (no caller builds one). */
public final class OffsetPlacement {
    public final int spacing;
    public final int horizontal;
    public final MeasuredItem item;

    public OffsetPlacement(int spacing, int horizontal, MeasuredItem item) {
        this.spacing = spacing;
        this.horizontal = horizontal;
        this.item = item;
    }
}
