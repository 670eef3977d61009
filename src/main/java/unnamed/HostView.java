package unnamed;

/** Holds a view (library internal, DeferredActionRunner kind 20). */
public final class HostView {
    public android.view.View view;
}
