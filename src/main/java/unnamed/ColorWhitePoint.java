package unnamed;

import androidx.compose.ui.graphics.colorspace.WhitePoint;

/** A white point: Compose's WhitePoint. */
public final class ColorWhitePoint {
    public final WhitePoint point;

    public ColorWhitePoint(WhitePoint point) {
        this.point = point;
    }

    /** The white point in XYZ with Y = 1. */
    public float[] toXyz() {
        return point.toXyz$androidx_compose_ui_ui_graphics();
    }
}
