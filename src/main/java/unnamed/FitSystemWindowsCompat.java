/*
 * Looks up View.computeFitSystemWindows once by reflection, holding null when it is absent, and
 * reads a view's layout direction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public abstract class FitSystemWindowsCompat {
    public static final Method computeFitSystemWindowsMethod;

    static {
        // When the method is not found, NoSuchMethodException is swallowed and the field stays
        // null, so callers must check for null before invoking it.
        Method viewMethodComputeFitSystemWindows2 = null;
        try {
            viewMethodComputeFitSystemWindows2 = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
            if (!viewMethodComputeFitSystemWindows2.isAccessible()) {
                viewMethodComputeFitSystemWindows2.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {}
        computeFitSystemWindowsMethod = viewMethodComputeFitSystemWindows2;
    }

    public static boolean isRtl(View view) {
        WeakHashMap layoutCache = ViewCaches.layoutCache;
        // Returns true only when getLayoutDirection() reports 1; any other direction returns
        // false.
        return view.getLayoutDirection() == 1;
    }
}
