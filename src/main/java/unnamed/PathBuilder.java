/*
 * Builds the node list of an icon path. Each call appends one PathNode, so the list's order is the
 * drawing order. The relative commands are offsets from the point the previous node ended on, so
 * reordering calls moves later segments.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

/** Compose's PathBuilder: collects the PathNodes of an icon path. */
public final class PathBuilder {
    /**
     * 32 is only the starting capacity; longer paths grow the list.
     */
    public final ArrayList nodes = new ArrayList<>(32);

    /**
     * The argument is ignored; every builder starts with an empty list.
     */
    public PathBuilder(int unused) {
    }

    public void moveTo(float x, float y) {
        nodes.add(new PathNode.MoveTo(x, y));
    }

    public void lineTo(float x, float y) {
        nodes.add(new PathNode.LineTo(x, y));
    }

    public void lineToRelative(float dx, float dy) {
        nodes.add(new PathNode.RelativeLineTo(dx, dy));
    }

    public void horizontalLineTo(float x) {
        nodes.add(new PathNode.HorizontalTo(x));
    }

    public void horizontalLineToRelative(float dx) {
        nodes.add(new PathNode.RelativeHorizontalTo(dx));
    }

    public void verticalLineTo(float y) {
        nodes.add(new PathNode.VerticalTo(y));
    }

    public void verticalLineToRelative(float dy) {
        nodes.add(new PathNode.RelativeVerticalTo(dy));
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        nodes.add(new PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2));
    }

    /**
     * Appends the shared Close singleton, which ends the current subpath.
     */
    public void close() {
        nodes.add(PathNode.Close.INSTANCE);
    }
}
