package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The view the fragment manager made for a <fragment> tag, held as the inflated view. */
public final class FragmentView extends FrameLayout {
    public FragmentView(Context context, View view) {
        super(context);
        addView(view);
    }
}
