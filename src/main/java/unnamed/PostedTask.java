package unnamed;

/** ComponentActivity internal named by ActivityActionTask case 4 (no caller). */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public PostedTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
