package unnamed;

import java.util.WeakHashMap;

/** Library internal (no behaviour here): the view cache FitSystemWindowsCompat reads. */
public final class ViewCaches {
    public static final WeakHashMap layoutCache = new WeakHashMap();

    private ViewCaches() {
    }
}
