package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** androidx.fragment.app.FragmentHostCallback, with its fragment manager as the host code reads it. */
public abstract class FragmentHostCallback<H> extends androidx.fragment.app.FragmentHostCallback<H> {
    public final FragmentManagerState fragmentManager;

    protected FragmentHostCallback(Activity activity) {
        super(activity, activity, new Handler(Looper.getMainLooper()), 0);
        this.fragmentManager = new FragmentManagerState(getFragmentManager(), this);
    }
}
