package unnamed;

import android.view.View;

/** The same helper as WindowInsetsHelper under another name. */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        return WindowInsetsHelper.getRootWindowInsetsCompat(view);
    }
}
