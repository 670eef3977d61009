package unnamed;

/** A listener of the copied CameraX future code; kind says what it does, and none does anything here. */
public final class ListenerTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object future;
    public final boolean flag;

    public ListenerTask(int kind, Object owner, Object future, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
