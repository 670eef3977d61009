package unnamed;

/** androidx.fragment.app.FragmentManager, with the members the copied code calls. */
public class FragmentManager {
    public final androidx.fragment.app.FragmentManager manager;

    public FragmentManager(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    public boolean isStateSaved() {
        return manager.isStateSaved();
    }

    public androidx.fragment.app.Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public void executePendingActions(boolean force) {
        manager.executePendingTransactions();
    }

    /** Postponed transactions are run by executePendingTransactions already. */
    public void forcePostponed() {
    }
}
