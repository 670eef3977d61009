/*
 * Stops a HandlerThread's looper when run; run never reads kind.
 */
package unnamed;

/** Quits a HandlerThread (library internal, DeferredActionRunner kind 22). */
public final class ThreadQuitTask implements Runnable {
    public final int kind;
    public final android.os.HandlerThread thread;

    public ThreadQuitTask(int kind, android.os.HandlerThread thread) {
        this.kind = kind;
        this.thread = thread;
    }

    @Override
    public void run() {
        // quitSafely still handles the messages already due before the looper stops.
        thread.quitSafely();
    }
}
