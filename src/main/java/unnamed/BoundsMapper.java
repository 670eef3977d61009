/*
 * Converts points between the coordinate spaces of two layout nodes and uses them to query a text
 * layout. A point is a long holding two float bit patterns: x in the high 32 bits and y in the low
 * 32. start must be set and attached before any mapping happens. Until then toLocal and toGlobal
 * return the point unchanged, and clampPoint uses FloatBounds.DEFAULT. pointToIndex and isInside
 * both clamp first, then map into local space, then consult grid.
 */
package unnamed;

public final class BoundsMapper {
    public final LayoutResult grid;
    public PositionedNode start;
    public PositionedNode end;

    public BoundsMapper(LayoutResult grid, PositionedNode end) {
        this.grid = grid;
        this.start = null;
        this.end = end;
    }

    /**
     * Limits the point to the rectangle end.boundsOf(start, true). It falls back to
     * FloatBounds.DEFAULT when start is missing or detached, end is null, or boundsOf returns
     * null. Example: with left 0 and right 100, x 150 becomes 100, while an in-range y is kept as
     * is.
     */
    public final long clampPoint(long point) {
        FloatBounds bounds = FloatBounds.DEFAULT;
        if (this.start != null) {
            if (this.start.isAttached()) {

                FloatBounds newBounds;
                if (this.end != null) {
                    newBounds = this.end.boundsOf(this.start, true);
                } else {
                    newBounds = null;
                }
                if (newBounds != null) {
                    bounds = newBounds;
                }
            }
        }

        float x = Float.intBitsToFloat((int) (point >> 32));
        if (x < bounds.left) {
            x = bounds.left;
        } else {
            x = Float.intBitsToFloat((int) (point >> 32));
            if (x > bounds.right) {
                x = bounds.right;
            } else {
                x = Float.intBitsToFloat((int) (point >> 32));
            }
        }

        float y = Float.intBitsToFloat((int) (point & 4294967295L));

        if (y < bounds.top) {
            y = bounds.top;
        } else {
            y = Float.intBitsToFloat((int) (point & 4294967295L));
            if (y > bounds.bottom) {
                y = bounds.bottom;
            } else {
                y = Float.intBitsToFloat((int) (point & 4294967295L));
            }
        }

        // y is masked to its low 32 bits before the OR; without the mask a negative y would
        // sign-extend into the high half and overwrite x.
        return (((long) Float.floatToRawIntBits(y)) & 4294967295L) |
               (((long) Float.floatToRawIntBits(x)) << 32);
    }

    /**
     * Passing checkBounds as false skips clamping, so a point outside the bounds reaches
     * offsetForPosition unchanged.
     */
    public final int pointToIndex(long point, boolean checkBounds) {
        long targetPoint = point;
        if (checkBounds) {
            targetPoint = clampPoint(point);
        }

        long localPoint = toLocal(targetPoint);
        return grid.paragraphs.offsetForPosition(localPoint);
    }

    public final boolean isInside(long point) {
        long clampedPoint = clampPoint(point);
        long localPoint = toLocal(clampedPoint);

        float yAxis = Float.intBitsToFloat((int) (localPoint & 4294967295L));

        // The line is chosen from y alone. The point counts as inside only if local x also lies
        // between that line's left and right edges, both inclusive.
        int colIndex = grid.paragraphs.lineForY(yAxis);

        float localX = Float.intBitsToFloat((int) (localPoint >> 32));
        float minX = grid.lineLeft(colIndex);

        if (localX >= minX) {
            localX = Float.intBitsToFloat((int) (localPoint >> 32));
            if (localX <= grid.lineRight(colIndex)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mapping happens only when both nodes are present and attached; toGlobal below runs the same
     * checks with the mapping direction reversed.
     */
    public final long toLocal(long point) {
        PositionedNode globalNode = start;
        if (globalNode != null) {
            boolean nodeAttached = globalNode.isAttached();
            if (!nodeAttached) {
                globalNode = null;
            }
            if (globalNode != null) {
                PositionedNode localNode = end;
                if (localNode != null) {
                    if (localNode.isAttached()) {
                        return globalNode.mapPosition(localNode, point);
                    }
                }
            }
        }
        return point;
    }

    public final long toGlobal(long point) {
        PositionedNode globalNode = start;
        if (globalNode != null) {
            boolean nodeAttached = globalNode.isAttached();
            if (!nodeAttached) {
                globalNode = null;
            }
            if (globalNode != null) {
                PositionedNode localNode = end;
                if (localNode != null) {
                    if (localNode.isAttached()) {
                        return localNode.mapPosition(globalNode, point);
                    }
                }
            }
        }
        return point;
    }
}
