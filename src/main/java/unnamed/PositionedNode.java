package unnamed;

/** A placed layout node (Compose's LayoutCoordinates). */
public interface PositionedNode {
    boolean isAttached();

    FloatBounds boundsOf(PositionedNode source, boolean clipBounds);

    long mapPosition(PositionedNode source, long position);
}
