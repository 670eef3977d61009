/*
 * Reads a fragment manager's current fragments and wraps each one, paired with this store's host,
 * as a Fragment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The fragments a manager holds, each as the host code reads it. */
public final class FragmentStore {
    public final androidx.fragment.app.FragmentManager manager;
    public final FragmentHostCallback host;

    public FragmentStore(androidx.fragment.app.FragmentManager manager, FragmentHostCallback host) {
        this.manager = manager;
        this.host = host;
    }

    /**
     * Builds a fresh list on every call, in the manager's order; an empty manager yields an empty
     * list, and later changes to the manager do not show up in it.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            fragments.add(new Fragment(f, host));
        }
        return fragments;
    }
}
