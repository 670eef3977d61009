package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

/** The Android view an AndroidView layout node holds, and two icon caches of the camera screen. */
public final class LayoutNodeViews {
    public static ImageVector cameraAltIcon;
    public static ImageVector galleryIcon;

    private LayoutNodeViews() {
    }

    public static ViewFactoryHolder viewOf(LayoutNode node) {
        return (ViewFactoryHolder) node.getInteropViewFactoryHolder$androidx_compose_ui_ui();
    }
}
