package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The fragment manager's layout-inflater factory: a view for a <fragment> tag, else null. */
public final class LayoutInflaterFactory {
    public final FragmentManagerState manager;

    public LayoutInflaterFactory(FragmentManagerState manager) {
        this.manager = manager;
    }

    public FragmentView onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = manager.controller.onCreateView(parent, name, context, attrs);
        return view == null ? null : new FragmentView(context, view);
    }
}
