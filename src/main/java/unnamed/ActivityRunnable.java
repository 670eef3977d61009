package unnamed;

/** ComponentActivity internal named by ActivityActionTask case 4 (no caller): the back dispatcher's fallback. */
public final class ActivityRunnable implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityRunnable(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
