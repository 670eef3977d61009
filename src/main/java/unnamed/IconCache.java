package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The overflow-menu icon, built once. */
public final class IconCache {
    public static ImageVector filledMoreVert;

    private IconCache() {
    }
}
