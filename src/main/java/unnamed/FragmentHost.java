/*
 * Supplies the activity as the fragment host, returning it from onGetHost and giving fragments a
 * layout inflater bound to it.
 */
package unnamed;

import android.view.LayoutInflater;

/** FragmentActivity's HostCallbacks: fragments are hosted by this activity. */
public final class FragmentHost extends FragmentHostCallback<BaseActivity> {
    public final BaseActivity hostActivity;

    public FragmentHost(BaseActivity activity) {
        super(activity);
        this.hostActivity = activity;
    }

    @Override
    public BaseActivity onGetHost() {
        return hostActivity;
    }

    @Override
    public LayoutInflater onGetLayoutInflater() {
        // cloneInContext hands fragments their own inflater copy, so changes they make to it leave
        // the activity's inflater untouched.
        return hostActivity.getLayoutInflater().cloneInContext(hostActivity);
    }
}
