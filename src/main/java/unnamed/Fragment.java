/*
 * Wraps an androidx Fragment together with its host, a LifecycleRegistry wrapper over its
 * lifecycle, and access to its child fragment manager as a FragmentManagerState.
 */
package unnamed;

/** An androidx.fragment.app.Fragment as the host code reads it: its host, lifecycle and child manager. */
public final class Fragment {
    public final androidx.fragment.app.Fragment fragment;
    public final FragmentHost host;
    public final LifecycleRegistry lifecycleRegistry;

    public Fragment(androidx.fragment.app.Fragment fragment, FragmentHostCallback host) {
        this.fragment = fragment;
        // host is kept only when the fragment is attached (getHost is non-null) and the given
        // callback is a FragmentHost; otherwise it stays null.
        this.host = fragment.getHost() != null && host instanceof FragmentHost ? (FragmentHost) host : null;
        // If the fragment's lifecycle is not an androidx LifecycleRegistry, this cast throws
        // ClassCastException.
        this.lifecycleRegistry = new LifecycleRegistry((androidx.lifecycle.LifecycleRegistry) fragment.getLifecycle());
    }

    public FragmentManagerState getChildFragmentManager() {
        // Each call builds a new wrapper, so two calls give distinct objects over the same child
        // manager.
        return new FragmentManagerState(fragment.getChildFragmentManager(), host);
    }
}
