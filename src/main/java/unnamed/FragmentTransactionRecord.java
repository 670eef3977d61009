package unnamed;

import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction (androidx.fragment.app.FragmentTransaction). */
public final class FragmentTransactionRecord {
    public final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public void add(int containerId, androidx.fragment.app.Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    /** Runs the transaction now, allowing state loss as the prompt's own commit does. */
    public void commit(boolean allowStateLoss, boolean now) {
        transaction.commitNowAllowingStateLoss();
    }
}
