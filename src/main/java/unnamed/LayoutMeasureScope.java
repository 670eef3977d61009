package unnamed;

import java.util.Map;

/** The measure scope of ButtonContentLambda's layout cases 1 and 2 (no caller builds one). */
public interface LayoutMeasureScope {
    int roundToPx(float dp);

    Object layout(int width, int height, Map alignmentLines, OffsetPlacement placement);
}
