package unnamed;

import android.view.View;

/** Library internal (no behaviour here): the view whose visibility an animation sets. */
public final class VisibilityTarget {
    public final View view;

    public VisibilityTarget(View view) {
        this.view = view;
    }
}
