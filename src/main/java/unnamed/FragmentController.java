/*
 * Creates the real androidx FragmentController for a host and exposes two of its calls.
 */
package unnamed;

/** androidx.fragment.app.FragmentController over the activity's FragmentHost. */
public final class FragmentController {
    public final FragmentHostCallback host;
    public final androidx.fragment.app.FragmentController controller;

    public FragmentController(int unused, FragmentHostCallback host) {
        this.host = host;
        this.controller = androidx.fragment.app.FragmentController.createController(host);
        // Storing the controller on the host's FragmentManagerState lets that state's dispatch
        // methods reach it; until this runs, that field is null.
        host.fragmentManager.controller = controller;
    }

    public void noteStateNotSaved() {
        controller.noteStateNotSaved();
    }

    public void attachHost(androidx.fragment.app.Fragment parent) {
        controller.attachHost(parent);
    }
}
