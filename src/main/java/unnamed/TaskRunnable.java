package unnamed;

/** Library internal: the task ImageAvailableDispatcher hands its executor; it tells the callback. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ImageReaderOwner owner;
    public final ImageCallback callback;

    public TaskRunnable(int kind, ImageReaderOwner owner, ImageCallback callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onImageAvailable(owner);
    }
}
