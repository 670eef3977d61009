package unnamed;

import android.view.MenuItem;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The activity's fragment manager as FragmentActivity's copied code drives it: the state flags it
 * sets are kept here, and each level it moves the fragments to is handed to the real
 * FragmentController's dispatch call for that step.
 */
public final class FragmentManagerState extends FragmentManager {
    public final FragmentStore fragmentStore;
    public final NonConfig nonConfig = new NonConfig();
    public final LayoutInflaterFactory layoutInflaterFactory;
    public androidx.fragment.app.FragmentController controller;
    public boolean stateSaved;
    public boolean stopped;
    public int level;

    public FragmentManagerState(androidx.fragment.app.FragmentManager manager, FragmentHostCallback host) {
        super(manager);
        this.fragmentStore = new FragmentStore(manager, host);
        this.layoutInflaterFactory = new LayoutInflaterFactory(this);
    }

    /** Levels as FragmentManager numbers them: 1 created, 4 activity created, 5 started, 7 resumed. */
    public void dispatchStateChange(int next) {
        if (next > level) {
            if (level < 1 && next >= 1) {
                controller.dispatchCreate();
            }
            if (level < 4 && next >= 4) {
                controller.dispatchActivityCreated();
            }
            if (level < 5 && next >= 5) {
                controller.dispatchStart();
            }
            if (level < 7 && next >= 7) {
                controller.dispatchResume();
            }
        } else if (next < level) {
            if (level >= 7 && next < 7) {
                controller.dispatchPause();
            }
            if (level >= 5 && next < 5) {
                controller.dispatchStop();
            }
        }
        level = next;
    }

    public void execPendingActions(boolean force) {
        controller.execPendingActions();
    }

    public void dispatchDestroy() {
        controller.dispatchDestroy();
        level = 0;
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return controller.dispatchContextItemSelected(item);
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        manager.dump(prefix, fd, writer, args);
    }

    /** FragmentManagerViewModel's saved flag. */
    public static final class NonConfig {
        public boolean isStateSaved;
    }
}
