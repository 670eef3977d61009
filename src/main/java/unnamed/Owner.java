package unnamed;

/** The owner that AppReceiver hands each broadcast to. */
public interface Owner {
    void handle();
}
