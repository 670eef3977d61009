package unnamed;

/** The session's background thread (index 1, with the relay address). It comes with the self-update issue; until then it ends at once. */
public final class SessionRunnable implements Runnable {
    public final int index;
    public final String server;

    public SessionRunnable(int index, String server) {
        this.index = index;
        this.server = server;
    }

    @Override
    public void run() {
    }
}
